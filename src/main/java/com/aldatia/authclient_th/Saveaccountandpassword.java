package com.aldatia.authclient_th;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// The account, password and uid last used, kept in the app's preferences.
public class Saveaccountandpassword {
	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("account", Context.MODE_PRIVATE);
	}

	public static void saveaccountpassword(String account, String password, Context context) {
		preferences(context).edit().putString("account", account).putString("password", password).commit();
	}

	// A Facebook account is an ordinary account whose pair the server made: kept the same way.
	public static void saveFBaccountpassword(String account, String password, Context context) {
		saveaccountpassword(account, password, context);
	}

	public static void saveUserUid(String uid, Context context) {
		preferences(context).edit().putString("uid", uid).commit();
	}

	public static String GetaccountString(Context context) {
		return preferences(context).getString("account", "");
	}

	public static String GetpasswordString(Context context) {
		return preferences(context).getString("password", "");
	}

	// The inverse of the server's encryption: AES with the shared key, over Base64.
	public static String decrypt(String text, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
		return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
	}
}
