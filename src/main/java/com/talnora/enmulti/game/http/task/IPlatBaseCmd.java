/*
 * Base for commands, holding an identifier and the callback to notify. Both start null and are set
 * through the setters.
 */
package com.talnora.enmulti.game.http.task;

import java.io.Serializable;

public class IPlatBaseCmd implements Serializable {

	private static final long serialVersionUID = 1L;
	private String commandId = null;
	private IPlatCallBack callback = null;

	public String getCommandId() {
		return commandId;
	}

	public void setCommandId(String commandId) {
		this.commandId = commandId;
	}

	public IPlatCallBack getCallback() {
		return callback;
	}

	public void setCallback(IPlatCallBack callback) {
		this.callback = callback;
	}

	
}
