package com.aldatia.authclient_th;

import android.content.Context;

// SKELETON: to be written
public class Saveaccountandpassword {
	public static void saveaccountpassword(String account, String password, Context context) {
	}

	public static void saveFBaccountpassword(String account, String password, Context context) {
	}

	public static void saveUserUid(String uid, Context context) {
	}

	public static String GetaccountString(Context context) {
		return "";
	}

	public static String GetpasswordString(Context context) {
		return "";
	}

	public static String decrypt(String text, String key) throws Exception {
		return text;
	}
}
