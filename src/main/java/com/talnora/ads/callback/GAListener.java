/*
 * A single-method callback that hands a Context and an Intent to whatever implements it.
 */
package com.talnora.ads.callback;

import android.content.Context;
import android.content.Intent;

public interface GAListener {
	void GAonReceive(Context context, Intent intent);
}
