// Stand-in for the Leadbolt SDK's ad controller: serves no notification ad, only logs the request.
package com.Leadbolt;

import android.content.Context;
import android.util.Log;

public class AdController {
	private final String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public void setAsynchTask(boolean asynch) {
	}

	public void loadNotification() {
		Log.i("AdController", "notification requested for section " + sectionId);
	}
}
