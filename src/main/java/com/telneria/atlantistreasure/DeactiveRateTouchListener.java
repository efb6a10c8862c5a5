/*
 * Closes the rate dialog when a finger lifts, through the activity, which also re-enables game
 * input. Every touch event is consumed, so no view beneath reacts.
 */
package com.telneria.atlantistreasure;

import android.view.MotionEvent;
import android.view.View;

class DeactiveRateTouchListener implements View.OnTouchListener{
	
	final MainActivity activity;
	DeactiveRateTouchListener(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
		{
			activity.deactiveRateDialogView();
		}
			break;		
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}

}
