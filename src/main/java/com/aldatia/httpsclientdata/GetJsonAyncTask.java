package com.aldatia.httpsclientdata;

import android.content.Context;
import android.os.AsyncTask;

import com.aldatia.niceplaymol.MolDataObj;

import org.json.JSONObject;

// SKELETON: to be written
public class GetJsonAyncTask extends AsyncTask<Void, Void, JSONObject> {

	public interface OnMolServiceListener {
		void onMolServiceError(int code, String Msg);

		void onMolServiceCompletion(int code, String Url, JSONObject result);
	}

	public GetJsonAyncTask(Context context, MolDataObj molDataObj, String channel) {
	}

	public void setOnMolServiceListener(OnMolServiceListener listener) {
	}

	protected JSONObject doInBackground(Void... params) {
		return null;
	}
}
