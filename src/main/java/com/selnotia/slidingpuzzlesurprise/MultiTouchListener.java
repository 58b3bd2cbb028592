/*
 * Turns a press and release on a view into a swipe direction and asks the activity to move that
 * view's tile. The press point is kept between events so the release can be measured from it.
 */
package com.selnotia.slidingpuzzlesurprise;

import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {
	public MainActivity mainActivity;
	private float mPrevX;
	private float mPrevY;

	public MultiTouchListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				mPrevX = event.getX();
				mPrevY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				float dx = event.getX() - mPrevX;
				float dy = event.getY() - mPrevY;
				// The longer distance gives the direction; a tap, with none, moves nothing.
				if (Math.abs(dx) > Math.abs(dy)) {
					mainActivity.moveTile(v, dx > 0 ? "RIGHT" : "LEFT");
				} else if (dy != 0) {
					mainActivity.moveTile(v, dy > 0 ? "DOWN" : "UP");
				}
				break;
		}
		// Consuming ACTION_DOWN keeps the later ACTION_UP coming to this listener.
		return true;
	}
}
