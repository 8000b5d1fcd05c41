/*
 * Command contract: execute does the work and may throw, and getResponse exposes the outcome.
 */
package com.talnora.enmulti.game.http.task;

import com.talnora.enmulti.game.http.response.Response;

public abstract class IPlatCmd extends IPlatBaseCmd {

	private static final long serialVersionUID = 1L;

	public abstract void execute() throws Exception;

	public abstract Response getResponse();
}
