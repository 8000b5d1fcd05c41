/*
 * Wraps a listener that is told whether a feed action succeeded or failed.
 */
package com.talnora.os.sdk.callback;

public class FbFeedCallback {
	public interface FbFeedListener {
		void onSuccess();

		void onFail();
	}
}
