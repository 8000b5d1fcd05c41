/*
 * Stand-in for Google Play in-app billing (a billing service). A purchase answers unpaid; only a
 * test's own call to setPaidForTest makes the next purchases answer paid. Answers come on the
 * main looper, as the Play screen's result would.
 */
package com.google.android.vending.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GooglePlayBilling {
	private static boolean paid = false;

	public interface PurchaseListener {
		void onPurchaseFinished(boolean purchased, String productId, String payload);
	}

	/** For tests only: whether Play answers the purchases as paid. */
	public static void setPaidForTest(boolean isPaid) {
		paid = isPaid;
	}

	public static void purchase(Activity activity, final String productId, final String payload, final PurchaseListener listener) {
		final boolean purchased = paid;
		Log.i("GooglePlayBilling", "purchase " + productId + " " + payload + " -> " + (purchased ? "paid" : "unpaid"));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onPurchaseFinished(purchased, productId, payload);
			}
		});
	}
}
