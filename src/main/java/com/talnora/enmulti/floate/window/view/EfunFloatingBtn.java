/*
 * An ImageView that separates taps from drags. A tap calls performClick. A drag that passes the
 * touch slop reports incremental moves to the listener, and when the finger is released after a
 * drag, the button is sent to the left or right screen edge.
 */
package com.talnora.enmulti.floate.window.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.talnora.enmulti.floate.window.listener.EfunViewMoveListener;

/**
 * 悬浮按钮：点击打开菜单；允许移动时可拖动，松开后靠到最近的屏幕边
 */
public class EfunFloatingBtn extends ImageView {
	private EfunViewMoveListener moveListener;
	private boolean moveAllowed = true;
	/**
	 * Once set during a gesture, this flag stays true until the next ACTION_DOWN.
	 */
	private boolean dragged;
	/**
	 * lastX and lastY give the per-event move deltas, while downX and downY measure the total
	 * distance against the slop.
	 */
	private float lastX, lastY, downX, downY;

	public EfunFloatingBtn(Context context) {
		super(context);
	}

	public void allowMove(boolean allow) {
		moveAllowed = allow;
	}

	public void setOnEfunMoveListener(EfunViewMoveListener listener) {
		moveListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = event.getRawX();
			downY = lastY = event.getRawY();
			dragged = false;
			// ACTION_DOWN is consumed so that the later MOVE and UP events of the same gesture
			// reach this view.
			return true;
		case MotionEvent.ACTION_MOVE:
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			// With a slop of 8 px, a finger that moves 5 px stays a tap; one that goes past 8 px
			// on either axis becomes a drag for the rest of the gesture.
			dragged |= Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop;
			if (dragged && moveAllowed && moveListener != null) {
				// The deltas are measured from the previous event, not from the down point, and
				// false marks them as drag steps.
				moveListener.move(this, (int) (event.getRawX() - lastX), (int) (event.getRawY() - lastY), false);
			}
			lastX = event.getRawX();
			lastY = event.getRawY();
			return true;
		case MotionEvent.ACTION_UP:
			// A gesture that never passed the slop counts as a click, even when moving is
			// disabled.
			if (!dragged) {
				performClick();
			} else if (moveAllowed && moveListener != null) {
				int screenWidth = getResources().getDisplayMetrics().widthPixels;
				// With a screen 1080 px wide, a release at x 700 lands on the right, so the target
				// is 1080 minus the button width; a release at x 400 goes to 0.
				moveListener.move(this, event.getRawX() < screenWidth / 2 ? 0 : screenWidth - getWidth(), 0, true);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
