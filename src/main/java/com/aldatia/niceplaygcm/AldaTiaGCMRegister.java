/*
 * Registers the device for GCM push messages. register asks GoogleCloudMessaging for a
 * registration id on a new thread. It then sends that id, with the app's package name, to the push
 * server and logs the JSON answer or null.
 */
package com.aldatia.niceplaygcm;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.aldatia.niceplaygb.ServerUtilities;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.json.JSONObject;

public class AldaTiaGCMRegister {
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	private static final String PUSH_URL = "https://push-api.example/Push/Register";

	/** Gets the GCM registration id off the main thread and sends it to the push server. */
	public static void register(final Activity activity) {
		new Thread(new Runnable() {
			public void run() {
				// This register call blocks until the id arrives, which is why the whole sequence
				// runs on its own thread rather than the caller's.
				String regId = GoogleCloudMessaging.getInstance(activity).register(SENDER_ID);
				Log.i("AldaTiaGCMRegister", "regId: " + regId);
				Bundle bundle = new Bundle();
				bundle.putString("regid", regId);
				bundle.putString("package", activity.getPackageName());
				JSONObject answer = ServerUtilities.getTradeInfoWithGet(activity, bundle, PUSH_URL);
				Log.i("AldaTiaGCMRegister", "push server: " + answer);
			}
		}).start();
	}
}
