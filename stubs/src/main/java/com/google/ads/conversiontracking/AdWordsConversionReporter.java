/*
 * Stand-in for Google's AdWords conversion-tracking library (an ad service): the report is logged
 * under the tag "AdWords".
 */
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

public class AdWordsConversionReporter {
	public static void reportWithConversionId(Context context, String conversionId, String label, String value, boolean isRepeatable) {
		Log.i("AdWords", "conversion " + conversionId + " " + label + " " + value + " repeatable=" + isRepeatable);
	}
}
