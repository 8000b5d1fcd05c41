/*
 * Receives a finished command, through which the caller can read its outcome.
 */
package com.talnora.enmulti.game.http.task;

public interface IPlatCallBack {

	void cmdCallBack(IPlatCmd cmd);
}
