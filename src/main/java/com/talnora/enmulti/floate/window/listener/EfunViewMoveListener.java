/*
 * Defines the callback reporting a floating button's new point and whether the move was a scroll.
 */
package com.talnora.enmulti.floate.window.listener;

import com.talnora.enmulti.floate.window.view.EfunFloatingBtn;

public interface EfunViewMoveListener {
	public void move(EfunFloatingBtn efunIv, int pointX, int pointY, boolean isScroll);
}
