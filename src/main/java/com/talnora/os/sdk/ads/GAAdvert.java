/*
 * Receives broadcast intents through the GAListener callback and only logs the "referrer" extra,
 * or its absence; intents without an action are ignored and nothing is stored.
 */
package com.talnora.os.sdk.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talnora.ads.callback.GAListener;

public class GAAdvert implements GAListener{

	@Override
	public void GAonReceive(Context context, Intent intent) {
		if(intent != null && intent.getAction() != null){
    		String referrer = intent.getStringExtra("referrer");//the result of referrer, must have
    		if(referrer == null){
    			Log.d("efun", "referrer is null");
    		}else{
    			Log.d("efun", "referrer = "+referrer);
    		}
    	}
	}

}
