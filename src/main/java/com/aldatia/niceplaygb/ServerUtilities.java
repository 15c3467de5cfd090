package com.aldatia.niceplaygb;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class ServerUtilities {

	public static final int versionCode = 1;

	/**
	 * Sends a GET to url with the bundle's strings as its query and returns the JSON answer, or
	 * null when there is no answer. The system property aldatia.server, when set, takes the place
	 * of the url's scheme and host.
	 */
	public static JSONObject getTradeInfoWithGet(Context context, Bundle bundle, String url) {
		String server = System.getProperty("aldatia.server");
		Uri.Builder builder = Uri.parse(server == null ? url : url.replaceFirst("^https?://[^/]+", server)).buildUpon();
		if (bundle != null) {
			for (String key : bundle.keySet()) {
				builder.appendQueryParameter(key, String.valueOf(bundle.get(key)));
			}
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder answer = new StringBuilder();
			for (String line; (line = reader.readLine()) != null;) {
				answer.append(line);
			}
			reader.close();
			return new JSONObject(answer.toString());
		} catch (Exception e) {
			Log.d("ServerUtilities", "no answer from " + url + ": " + e);
			return null;
		}
	}
}
