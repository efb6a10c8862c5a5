/*
 * Hides the quit dialog when a finger lifts off the attached view. Every touch event is consumed,
 * so nothing beneath the view reacts.
 */
package com.telneria.atlantistreasure;

import android.view.MotionEvent;
import android.view.View;

class DeactiveQuitTouchListener implements View.OnTouchListener{
	
	final MainActivity activity;
	DeactiveQuitTouchListener(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
		{
			activity.deactiveQuitDialogView();
		}
			break;		
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}

}
