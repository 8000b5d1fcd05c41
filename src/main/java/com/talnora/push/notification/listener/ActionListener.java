/*
 * Callback that receives the action and the string it returned once it finishes.
 */
package com.talnora.push.notification.listener;

import com.talnora.push.notification.action.Action;

public interface ActionListener {

	void actionFinish(Action action, String result);

}
