/*
 * When a finger lifts, closes the rate dialog, starts the rating flow and marks the game as rated.
 * Every touch event is consumed.
 */
package com.telneria.atlantistreasure;

import android.view.MotionEvent;
import android.view.View;

class RateTouchListener implements View.OnTouchListener{
	
	final MainActivity activity;
	RateTouchListener(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
		{
			// Hiding the dialog first restores game input before rateApp opens the SDK rating
			// page.
			activity.deactiveRateDialogView();
			activity.rateApp();
			activity.game.setRated();
		}
			break;		
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}

}
