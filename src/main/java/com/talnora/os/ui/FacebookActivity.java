/*
 * Opens an active Facebook session, allowing the login UI, and then asks for the user's profile. A
 * profile is stored in FacebookUPlug and returned with its id and name, while a missing profile or
 * a session error returns the failure result. The activity finishes after setting either result.
 */
package com.talnora.os.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.talnora.enmulti.game.contants.Constants;
import com.talnora.enmulti.game.contants.FacebookUPlug;

/**
 * Facebook登录：成功返回1002及用户id（data）和名称（uname），失败返回2002
 */
public class FacebookActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Session.openActiveSession(this, true, new Session.StatusCallback() {
			@Override
			public void call(Session session, SessionState state, Exception exception) {
				// The status callback can run for intermediate states, and only an opened session
				// or an exception leads to a result.
				if (session.isOpened()) {
					Request.newMeRequest(session, new Request.GraphUserCallback() {
						@Override
						public void onCompleted(GraphUser user, Response response) {
							if (user != null) {
								FacebookUPlug.instance().setUser(user);
								setResult(Constants.ActivityResult.COMMON_FACEBOOK_LOGIN, new Intent().putExtra("data", user.getId()).putExtra("uname", user.getName()));
							} else {
								setResult(Constants.ActivityResult.COMMON_FACEBOOK_LOGIN_FAILURE);
							}
							finish();
						}
					}).executeAsync();
				} else if (exception != null) {
					setResult(Constants.ActivityResult.COMMON_FACEBOOK_LOGIN_FAILURE);
					finish();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the login result so the session can finish opening and call the status callback
		// again.
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	}
}
