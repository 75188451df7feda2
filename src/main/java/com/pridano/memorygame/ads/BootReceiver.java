/*
 * On each broadcast it receives, creates an AdController with the receiver's context and loads a
 * notification.
 */
package com.pridano.memorygame.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Leadbolt.AdController;

public class BootReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		AdController mycontroller = new AdController(context,"YOUR_LEADBOLT_SECTION_ID");
		mycontroller.loadNotification();
		
	}

}
