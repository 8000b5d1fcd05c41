/*
 * Stand-in for the publisher's Google+ sign-in screen (a sign-in service): it signs in the
 * device's Google account, the system property googleplus.user.id (default "g10001"), and
 * returns MESSAGE_GOOGLEPLUSE_SUCCESSED with it as "id".
 */
package com.talnora.os.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.googleplus.GooglePlusUtils;

public class GooglePlusLoginActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(GooglePlusUtils.MESSAGE_GOOGLEPLUSE_SUCCESSED,
				new Intent().putExtra("id", System.getProperty("googleplus.user.id", "g10001")));
		finish();
	}
}
