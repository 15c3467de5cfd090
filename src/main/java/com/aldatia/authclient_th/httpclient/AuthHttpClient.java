package com.aldatia.authclient_th.httpclient;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.aldatia.niceplaygb.ServerUtilities;

import org.json.JSONObject;

/**
 * Client of the account server. Each request runs off the UI thread and its answer reaches the
 * listener on the UI thread; no answer is reported as code -99.
 */
public class AuthHttpClient {
	public static String version = "1";
	// Shared with the account server, which encrypts a new Facebook account's account and password with it.
	public static String FBencrypt_Key = "aldatiaFbKey2014";
	private static final String AuthUrl = "https://auth-api.example/Auth/";
	private Context context;
	private OnAuthEventListener listener;

	public interface OnAuthEventListener {
		void onProcessDoneEvent(int Code, String Message, Long uid, String Account, String token);
	}

	public AuthHttpClient(Context context) {
		this.context = context;
	}

	public void AuthEventListener(OnAuthEventListener listener) {
		this.listener = listener;
	}

	public void Auth_UserLogin(String account, String password) {
		Bundle bundle = new Bundle();
		bundle.putString("account", account);
		bundle.putString("password", password);
		send("Login", bundle, "token");
	}

	public void Auth_RegisterAccount(String account, String password) {
		Bundle bundle = new Bundle();
		bundle.putString("account", account);
		bundle.putString("password", password);
		send("Register", bundle, "token");
	}

	// The generated password comes back in the listener's last argument.
	public void Auth_QuickAccount() {
		send("QuickAccount", new Bundle(), "password");
	}

	public void Auth_ChangePassword(String account, String oldPassword, String newPassword) {
		Bundle bundle = new Bundle();
		bundle.putString("account", account);
		bundle.putString("password", oldPassword);
		bundle.putString("newpassword", newPassword);
		send("ChangePassword", bundle, "token");
	}

	private void send(final String path, final Bundle bundle, final String lastKey) {
		new AsyncTask<Void, Void, JSONObject>() {
			protected JSONObject doInBackground(Void... params) {
				return ServerUtilities.getTradeInfoWithGet(context, bundle, AuthUrl + path);
			}

			protected void onPostExecute(JSONObject json) {
				if (listener == null) {
					return;
				}
				if (json == null) {
					listener.onProcessDoneEvent(-99, "there is no network connection", null, null, null);
					return;
				}
				Long uid = json.has("uid") ? json.optLong("uid") : null;
				listener.onProcessDoneEvent(json.optInt("code", -99), json.optString("message"), uid,
						json.optString("account", null), json.optString(lastKey, null));
			}
		}.execute();
	}
}
