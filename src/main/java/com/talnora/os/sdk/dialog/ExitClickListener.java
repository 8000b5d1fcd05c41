/*
 * Callback for an exit dialog's right button, left button and back key.
 */
package com.talnora.os.sdk.dialog;

public interface ExitClickListener {
	void OnRightBtn();

	void OnLeftBtn();

	void OnKeyBack();
}
