/*
 * Logs named events to the event server. logEvent copies the caller's parameters, adds the type,
 * and sends them on a new thread, logging the JSON answer or null.
 */
package com.aldatia.niceplayevent;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.aldatia.niceplaygb.ServerUtilities;

import org.json.JSONObject;

public class AldaTiaEvent {
	private static final String EVENT_URL = "https://event-api.example/Event/Log";

	private final Context context;

	public AldaTiaEvent(Context context) {
		this.context = context;
	}

	/** Sends the event type and its parameters to the event server off the main thread. */
	public void logEvent(String eventType, Bundle parameters) {
		// A copy, so adding EventType leaves the caller's bundle unchanged.
		final Bundle bundle = new Bundle(parameters);
		bundle.putString("EventType", eventType);
		new Thread(new Runnable() {
			public void run() {
				JSONObject answer = ServerUtilities.getTradeInfoWithGet(context, bundle, EVENT_URL);
				Log.i("AldaTiaEvent", "event server: " + answer);
			}
		}).start();
	}
}
