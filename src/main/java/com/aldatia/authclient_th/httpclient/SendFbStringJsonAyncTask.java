package com.aldatia.authclient_th.httpclient;

import android.os.AsyncTask;
import android.os.Bundle;

import com.aldatia.authclient_th.FbUserDataObj;
import com.aldatia.niceplaygb.ServerUtilities;

import org.json.JSONObject;

/**
 * Sends the Facebook business ids and app uids to the account server, which answers with the game
 * account they belong to: code 1 for a new one (account and password encrypted with
 * AuthHttpClient.FBencrypt_Key), code 2 for a known one. No answer is code -99.
 */
public class SendFbStringJsonAyncTask extends AsyncTask<Void, Void, JSONObject> {
	private FbUserDataObj fbUserDataObj;
	private OnFBAuthServiceListener listener;

	public interface OnFBAuthServiceListener {
		void onAuthServiceCompletion(int Code, String UID, String Account, String Password, String Token, String Msg);
	}

	public SendFbStringJsonAyncTask(FbUserDataObj fbUserDataObj) {
		this.fbUserDataObj = fbUserDataObj;
	}

	public void setOnFBAuthServiceListener(OnFBAuthServiceListener listener) {
		this.listener = listener;
	}

	protected JSONObject doInBackground(Void... params) {
		Bundle bundle = new Bundle();
		bundle.putString("businessid", fbUserDataObj.getBusinessID());
		bundle.putString("appuid", fbUserDataObj.getAppUid());
		return ServerUtilities.getTradeInfoWithGet(null, bundle, "https://auth-api.example/Auth/FBLogin");
	}

	protected void onPostExecute(JSONObject json) {
		if (listener == null) {
			return;
		}
		if (json == null) {
			listener.onAuthServiceCompletion(-99, null, null, null, null, "there is no network connection");
			return;
		}
		listener.onAuthServiceCompletion(json.optInt("code", -99), json.optString("uid", null), json.optString("account", null),
				json.optString("password", null), json.optString("token", null), json.optString("message"));
	}
}
