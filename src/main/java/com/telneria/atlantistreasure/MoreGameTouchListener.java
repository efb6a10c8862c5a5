/*
 * When a finger lifts, asks the SDK to open its more-games page for the owning activity. Every
 * touch event, including down and cancel, is reported as handled.
 */
package com.telneria.atlantistreasure;

import android.view.MotionEvent;
import android.view.View;

import com.superapk.sdk.SDKUtil;

class MoreGameTouchListener implements View.OnTouchListener{
	
	final MainActivity activity;
	MoreGameTouchListener(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
		{
			SDKUtil.moreGame(activity);
		}
			break;		
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}

}
