package com.appsflyer;

import android.content.Context;

// SKELETON: to be written
public class AppsFlyerLib {
	public static void setAppsFlyerKey(String key) {
	}

	public static void sendTracking(Context context) {
	}
}
