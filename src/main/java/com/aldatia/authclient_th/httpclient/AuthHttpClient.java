package com.aldatia.authclient_th.httpclient;

import android.content.Context;

// SKELETON: to be written
public class AuthHttpClient {
	public static String version = "1";
	public static String FBencrypt_Key = "";

	public interface OnAuthEventListener {
		void onProcessDoneEvent(int Code, String Message, Long uid, String Account, String token);
	}

	public AuthHttpClient(Context context) {
	}

	public void AuthEventListener(OnAuthEventListener listener) {
	}

	public void Auth_UserLogin(String account, String password) {
	}

	public void Auth_RegisterAccount(String account, String password) {
	}

	public void Auth_QuickAccount() {
	}

	public void Auth_ChangePassword(String account, String oldPassword, String newPassword) {
	}
}
