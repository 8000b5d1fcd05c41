/*
 * Android AsyncTask that calls the action's action() on a background thread. It hands the returned
 * string, together with the action, to the listener on the main thread.
 */
package com.talnora.push.notification.executor;

import android.os.AsyncTask;

import com.talnora.push.notification.action.Action;
import com.talnora.push.notification.listener.ActionListener;

public class ActionTask extends AsyncTask<Void, Void, String>{
	
	private Action action;
	private ActionListener listener;
	
	public ActionTask(Action action, ActionListener listener){
		this.action = action;
		this.listener = listener;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Void... params) {
		String result = "";
		// With a null action the result stays the empty string.
		if (action != null) {
			result = action.action();
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		// A null listener means the result is dropped.
		if (listener != null) {
			listener.actionFinish(action, result);
		}
	}

}
