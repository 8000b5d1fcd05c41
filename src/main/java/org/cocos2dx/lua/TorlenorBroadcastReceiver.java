/*
 * Starts TorlenorPushServiceOnline each time this receiver gets a broadcast, whatever the Intent's
 * action, so that service gets launched or restarted.
 */
package org.cocos2dx.lua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TorlenorBroadcastReceiver extends BroadcastReceiver
{
	public TorlenorBroadcastReceiver(){}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
        Intent service = new Intent(context, TorlenorPushServiceOnline.class);
        context.startService(service);
	}

}
