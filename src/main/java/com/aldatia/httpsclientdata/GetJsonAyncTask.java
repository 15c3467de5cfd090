package com.aldatia.httpsclientdata;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.aldatia.niceplaygb.ServerUtilities;
import com.aldatia.niceplaymol.MolDataObj;

import org.json.JSONObject;

/**
 * Asks the MOL billing server for the payment URL of one channel for the player (uid, server,
 * role), off the UI thread. The listener is called on the UI thread after the Loading dialog is
 * closed: code 1 with the URL, no answer as -99, any other code with the server's message.
 */
public class GetJsonAyncTask extends AsyncTask<Void, Void, JSONObject> {

	public interface OnMolServiceListener {
		void onMolServiceError(int code, String Msg);

		void onMolServiceCompletion(int code, String Url, JSONObject result);
	}

	private Context context;
	private Bundle bundle = new Bundle();
	private String url, answerKey;
	private OnMolServiceListener listener;

	public GetJsonAyncTask(Context context, MolDataObj molDataObj, String channel) {
		this(context, "https://iap-api.example/MOLBilling/GetPayUrl", "url");
		bundle.putString("channel", channel);
		bundle.putString("uid", molDataObj.getUid());
		bundle.putString("server", molDataObj.getServer());
		bundle.putString("role", molDataObj.getRole());
	}

	GetJsonAyncTask(Context context, String url, String answerKey) {
		this.context = context;
		this.url = url;
		this.answerKey = answerKey;
	}

	public void setOnMolServiceListener(OnMolServiceListener listener) {
		this.listener = listener;
	}

	protected JSONObject doInBackground(Void... params) {
		return ServerUtilities.getTradeInfoWithGet(context, bundle, url);
	}

	protected void onPostExecute(JSONObject result) {
		DialogMethods.CloseProcessDailog();
		if (listener == null) {
			return;
		}
		if (result == null) {
			listener.onMolServiceError(-99, "there is no network connection");
		} else if (result.optInt("code") == 1) {
			listener.onMolServiceCompletion(1, result.optString(answerKey), result);
		} else {
			listener.onMolServiceError(result.optInt("code"), result.optString("message"));
		}
	}
}
