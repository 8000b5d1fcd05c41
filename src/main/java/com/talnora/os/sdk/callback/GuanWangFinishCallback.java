/*
 * Wraps a one-method listener that is called when a flow finishes.
 */
package com.talnora.os.sdk.callback;

public class GuanWangFinishCallback {
	public interface GuanWangFinishListener {
		void onFinish();
	}
}
