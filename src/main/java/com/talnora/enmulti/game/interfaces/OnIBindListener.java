/*
 * Declares one no-argument callback, updateUI, for implementers to refresh their views.
 */
package com.talnora.enmulti.game.interfaces;

public interface OnIBindListener {
	 public void updateUI();
	 }
