/*
 * The three NormalLogoView buttons followed by a fourth Google login button at the bottom.
 */
package com.talnora.os.ui.view.logo;

import android.content.Context;
import android.widget.Button;

/**
 * 登录选择界面，另有Google登录
 */
public class GoogleLogoView extends NormalLogoView {
	private final Button googleButton;

	public GoogleLogoView(Context context) {
		super(context);
		googleButton = addButton("Log in with Google");
	}

	public Button getGoogleButton() {
		return googleButton;
	}
}
