/*
 * Finishes the owning activity when a finger lifts off the quit button. Returning true for
 * ACTION_DOWN claims the gesture, so the later ACTION_UP is delivered here.
 */
package com.telneria.atlantistreasure;

import android.view.MotionEvent;
import android.view.View;

class QuitTouchListener implements View.OnTouchListener{
	
	final MainActivity activity;
	QuitTouchListener(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
		{
			activity.trueQuit();
		}
			break;		
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}

}
