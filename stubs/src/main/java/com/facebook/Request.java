/*
 * Stand-in for the Facebook Android SDK 3.x (sign-in service): graph requests: /me answers the signed-in user; a POST to /me/photos
 * answers success when its "source" file is given. Answers come on the main looper.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

public class Request {
	private final Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final Callback callback;
	private GraphUserCallback userCallback;

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		Request request = new Request(session, "me", null, HttpMethod.GET, null);
		request.userCallback = callback;
		return request;
	}

	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				boolean signedIn = session != null && session.isOpened();
				Response response = new Response(signedIn ? null : new FacebookRequestError("session is not open"));
				if (userCallback != null) {
					userCallback.onCompleted(signedIn ? Session.signedInUser() : null, response);
				} else if (callback != null) {
					boolean hasSource = parameters != null && parameters.get("source") != null;
					callback.onCompleted(signedIn && hasSource ? response
							: new Response(new FacebookRequestError("nothing to post to " + graphPath)));
				}
			}
		});
	}
}
