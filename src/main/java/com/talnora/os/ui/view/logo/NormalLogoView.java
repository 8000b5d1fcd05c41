/*
 * A vertical column with a back image on top and three buttons below it: guest, Facebook and
 * account login. Each is exposed through a getter so callers can attach their own click handling.
 */
package com.talnora.os.ui.view.logo;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 登录选择界面：游客、Facebook、账号登录
 */
public class NormalLogoView extends LinearLayout {
	private final ImageView backIV;
	private final Button macButton;
	private final Button facebookButton;
	private final Button forMoreButton;

	public NormalLogoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		backIV = new ImageView(context);
		addView(backIV);
		macButton = addButton("Play as guest");
		facebookButton = addButton("Log in with Facebook");
		forMoreButton = addButton("Log in with account");
	}

	/**
	 * Appends to the end of the column, so the order of calls sets the button order. Subclasses
	 * call this in their constructors to add buttons after the three defaults.
	 */
	protected Button addButton(String text) {
		Button button = new Button(getContext());
		button.setText(text);
		addView(button);
		return button;
	}

	public ImageView getBackIV() {
		return backIV;
	}

	public Button getMacButton() {
		return macButton;
	}

	public Button getFacebookButton() {
		return facebookButton;
	}

	public Button getForMoreButton() {
		return forMoreButton;
	}
}
