// Stand-in for the AppsFlyer SDK (ad tracking): prints what it would track.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
	private static String appsFlyerKey;

	public static void setAppsFlyerKey(String key) {
		appsFlyerKey = key;
	}

	public static void sendTracking(Context context) {
		System.out.println("appsflyer: launch of " + context.getPackageName() + " tracked with key " + appsFlyerKey);
	}
}
