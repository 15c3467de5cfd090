// Stand-in for the Google Cloud Messaging client (push): registration gives a generated id.
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.UUID;

public class GoogleCloudMessaging {
	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	/** Registers the app with the senders; the id is made from the app and the senders. */
	public String register(String... senderIds) {
		return context.getPackageName() + ":" + String.join(",", senderIds) + ":" + UUID.randomUUID();
	}
}
