/*
 * Consumes every touch event by returning true, so the view's own onTouchEvent handling never
 * runs.
 */
package com.talnora.enmulti.game.interfaces;

import android.view.MotionEvent;
import android.view.View;

/**
 * 自定义按下TouchListener
 *
 */
public class IPlatOnTouchListener implements View.OnTouchListener {

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
