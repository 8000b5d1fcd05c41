/*
 * The three NormalLogoView buttons followed by a fourth Twitter login button at the bottom.
 */
package com.talnora.os.ui.view.logo;

import android.content.Context;
import android.widget.Button;

/**
 * 登录选择界面，另有Twitter登录
 */
public class TwitterLogoView extends NormalLogoView {
	private final Button twitterButton;

	public TwitterLogoView(Context context) {
		super(context);
		twitterButton = addButton("Log in with Twitter");
	}

	public Button getTwitterButton() {
		return twitterButton;
	}
}
