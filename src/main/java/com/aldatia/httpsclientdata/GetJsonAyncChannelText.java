package com.aldatia.httpsclientdata;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

// SKELETON: to be written
public class GetJsonAyncChannelText extends AsyncTask<Void, Void, JSONObject> {

	public interface OnMolChannelServiceListener {
		void onMolServiceError(int code, String Message);

		void onMolServiceCompletion(int code, String BillingChannel, JSONObject result);
	}

	public GetJsonAyncChannelText(Context context) {
	}

	public void setOnMolServiceListener(OnMolChannelServiceListener listener) {
	}

	protected JSONObject doInBackground(Void... params) {
		return null;
	}
}
