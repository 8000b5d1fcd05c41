/*
 * Stand-in for the Facebook Android SDK 3.x (sign-in service): the feed and requests dialogs. The dialog asks the user to
 * post (or send) or cancel; posting answers a post_id (a request id for requests), cancelling
 * answers a FacebookOperationCanceledException.
 */
package com.facebook.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

/**
 * Shows a plain alert with a confirm button and a Cancel button, whereas the SDK loads the
 * Facebook dialog in a web view.
 */
public class WebDialog extends AlertDialog {
	private static int posts = 0;

	public interface OnCompleteListener {
		void onComplete(Bundle values, com.facebook.FacebookException error);
	}

	WebDialog(Context context, String message, String button, final String resultKey, final OnCompleteListener listener) {
		super(context);
		setMessage(message);
		setButton(BUTTON_POSITIVE, button, new OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Bundle values = new Bundle();
				// The returned id comes from a local counter, not an id issued by Facebook.
				values.putString(resultKey, String.valueOf(++posts));
				listener.onComplete(values, null);
			}
		});
		setButton(BUTTON_NEGATIVE, "Cancel", new OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				cancel();
			}
		});
		setOnCancelListener(new OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				listener.onComplete(null, new FacebookOperationCanceledException("cancelled"));
			}
		});
	}

	public static class FeedDialogBuilder {
		private final Context context;
		private OnCompleteListener listener;
		private String link = "", picture = "", name = "", caption = "", description = "";

		/**
		 * The session is ignored in this stub.
		 */
		public FeedDialogBuilder(Context context, Session session) {
			this.context = context;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public FeedDialogBuilder setLink(String link) {
			this.link = link;
			return this;
		}

		public FeedDialogBuilder setPicture(String picture) {
			this.picture = picture;
			return this;
		}

		public FeedDialogBuilder setName(String name) {
			this.name = name;
			return this;
		}

		public FeedDialogBuilder setCaption(String caption) {
			this.caption = caption;
			return this;
		}

		public FeedDialogBuilder setDescription(String description) {
			this.description = description;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(context, name + "\n" + caption + "\n" + description + "\n" + link + "\n" + picture,
					"Post", "post_id", listener);
		}
	}

	public static class RequestsDialogBuilder {
		private final Context context;
		private final Bundle parameters;
		private OnCompleteListener listener;

		/**
		 * The session is ignored here, and only the message parameter is used.
		 */
		public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
			this.context = context;
			this.parameters = parameters;
		}

		public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(context, parameters.getString("message"), "Send", "request", listener);
		}
	}
}
