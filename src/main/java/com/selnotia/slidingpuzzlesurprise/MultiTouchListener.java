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

		}
		// Consuming every event, ACTION_DOWN included, keeps the rest of each gesture coming to
		// this view.
		return true;
	}
}
