/*
 * Runs an Action off the main thread by passing it and its listener to a new ActionTask and
 * starting it. A null action is rejected at once with a NullPointerException.
 */
package com.talnora.push.notification.executor;

import com.talnora.push.notification.action.Action;
import com.talnora.push.notification.listener.ActionListener;

public class ActionExecutor {
	
	public static void asyncExecute(Action action, ActionListener listener) {
		if (action == null) {
			throw new NullPointerException("efun:action must not be null");
		}
		ActionTask actionTask = new ActionTask(action, listener);
		actionTask.execute();
	}

}
