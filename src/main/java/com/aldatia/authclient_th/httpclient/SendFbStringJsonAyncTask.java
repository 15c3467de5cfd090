package com.aldatia.authclient_th.httpclient;

import android.os.AsyncTask;

import com.aldatia.authclient_th.FbUserDataObj;

// SKELETON: to be written
public class SendFbStringJsonAyncTask extends AsyncTask<Void, Void, Void> {

	public interface OnFBAuthServiceListener {
		void onAuthServiceCompletion(int Code, String UID, String Account, String Password, String Token, String Msg);
	}

	public SendFbStringJsonAyncTask(FbUserDataObj fbUserDataObj) {
	}

	public void setOnFBAuthServiceListener(OnFBAuthServiceListener listener) {
	}

	protected Void doInBackground(Void... params) {
		return null;
	}
}
