/*
 * Stand-in for the Facebook Android SDK 3.x (sign-in service): the sign-in session. Opening it signs in the device's Facebook
 * account, whose id and name are the system properties facebook.user.id / facebook.user.name
 * (default "10001" / "Player"); callbacks come on the main looper, as the real SDK's do.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

public class Session {
	private static Session activeSession;
	private SessionState state = SessionState.CREATED;
	private final List<String> permissions = new ArrayList<String>();
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class OpenRequest {
		private StatusCallback callback;

		public OpenRequest(Activity activity) {
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	public static class NewPermissionsRequest {
		private final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}
	}

	public Session(Context context) {
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	/**
	 * Always null in this stub, whereas the SDK restores a session saved in the bundle.
	 */
	public static Session restoreSession(Context context, Object tokenCache, StatusCallback callback, Bundle bundle) {
		return null;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		Session session = new Session(activity);
		setActiveSession(session);
		session.openForRead(new OpenRequest(activity).setCallback(callback));
		return session;
	}

	static GraphUser signedInUser() {
		final String id = System.getProperty("facebook.user.id", "10001");
		final String name = System.getProperty("facebook.user.name", "Player");
		return new GraphUser() {
			public String getId() {
				return id;
			}

			public String getName() {
				return name;
			}
		};
	}

	/**
	 * The session opens at once with no login UI, whereas the SDK runs Facebook login and reports
	 * OPENED only after it succeeds.
	 */
	public void openForRead(OpenRequest request) {
		state = SessionState.OPENED;
		if (request.callback != null) {
			callbacks.add(request.callback);
		}
		notifyCallbacks();
	}

	private void notifyCallbacks() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
					callback.call(Session.this, state, null);
				}
			}
		});
	}

	public SessionState getState() {
		return state;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED;
	}

	public boolean isClosed() {
		return state == SessionState.CLOSED;
	}

	public List<String> getPermissions() {
		return permissions;
	}

	/**
	 * Grants the permissions at once without asking the user, whereas the SDK shows an
	 * authorization prompt.
	 */
	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		permissions.addAll(request.permissions);
		notifyCallbacks();
	}

	public void addCallback(StatusCallback callback) {
		callbacks.add(callback);
	}

	/**
	 * Always false here; the SDK returns true when the result belongs to its pending login.
	 */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	/**
	 * Drops the callbacks without notifying them, whereas the SDK reports the closed state to its
	 * callbacks.
	 */
	public void closeAndClearTokenInformation() {
		state = SessionState.CLOSED;
		callbacks.clear();
		permissions.clear();
	}
}
