package com.aldatia.httpsclientdata;

import android.content.Context;
import android.os.AsyncTask;

import com.aldatia.niceplaygb.ServerUtilities;

import org.json.JSONObject;

/**
 * Fetches the MOL billing channels, one string joined by "§", off the UI thread. The listener is
 * called on the UI thread after the Loading dialog is closed: code 1 with the channels, no answer
 * as -99, any other code with the server's message.
 */
public class GetJsonAyncChannelText extends AsyncTask<Void, Void, JSONObject> {

	public interface OnMolChannelServiceListener {
		void onMolServiceError(int code, String Message);

		void onMolServiceCompletion(int code, String BillingChannel, JSONObject result);
	}

	private Context context;
	private OnMolChannelServiceListener listener;

	public GetJsonAyncChannelText(Context context) {
		this.context = context;
	}

	public void setOnMolServiceListener(OnMolChannelServiceListener listener) {
		this.listener = listener;
	}

	protected JSONObject doInBackground(Void... params) {
		return ServerUtilities.getTradeInfoWithGet(context, null, "https://iap-api.example/MOLBilling/GetChannel");
	}

	protected void onPostExecute(JSONObject result) {
		DialogMethods.CloseProcessDailog();
		if (listener == null) {
			return;
		}
		if (result == null) {
			listener.onMolServiceError(-99, "there is no network connection");
		} else if (result.optInt("code") == 1) {
			listener.onMolServiceCompletion(1, result.optString("channel"), result);
		} else {
			listener.onMolServiceError(result.optInt("code"), result.optString("message"));
		}
	}
}
