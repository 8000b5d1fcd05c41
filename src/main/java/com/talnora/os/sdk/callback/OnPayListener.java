/*
 * Payment callback with one method for success and one for every other outcome.
 */
package com.talnora.os.sdk.callback;

public interface OnPayListener {
	void OnSuccess();

	void OnOthers();
}
