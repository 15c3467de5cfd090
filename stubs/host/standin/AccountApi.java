/*
 * Each new GameServer calls register, which empties the accounts, Facebook links and holds and
 * restarts uids so the first one registered is 100001; nothing outlives one server. Each handler
 * returns the code of the first of its checks that fails, in the order written.
 */
package standin;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import com.aldatia.authclient_th.httpclient.AuthHttpClient;

/**
 * Stand-in for the account server: accounts (6-16 letters or digits) kept in memory, log in with a
 * fresh token, register, change password, generated quick-start pairs and Facebook business ids
 * mapped to their accounts. Every code is computed from the request and the accounts held.
 */
public class AccountApi {
	private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom random = new SecureRandom();
	private static Map<String, String[]> accounts; // account -> {password, uid}
	private static Map<String, String> facebook; // business id -> account
	private static Map<String, Integer> held; // account -> -10 suspended or -11 disabled
	private static long lastUid;

	static void register(GameServer server) {
		accounts = new HashMap<String, String[]>();
		facebook = new HashMap<String, String>();
		held = new HashMap<String, Integer>();
		lastUid = 100000;
		server.route("/Auth/Login", q -> login(q.get("account"), q.get("password")));
		server.route("/Auth/Register", q -> register(q.get("account"), q.get("password")));
		server.route("/Auth/ChangePassword", q -> changePassword(q.get("account"), q.get("password"), q.get("newpassword")));
		// Quick start only proposes an unused name and a password and stores neither, so logging
		// in with that pair gives -4 until it is registered.
		server.route("/Auth/QuickAccount", q -> answer(1, "ok").put("account", unused("qs")).put("password", generated(8)).toString());
		server.route("/Auth/FBLogin", q -> facebookLogin(q.get("businessid")));
	}

	/** What the operators do to an account: -10 suspends it, -11 disables it. */
	public static void hold(String account, int code) {
		held.put(account, code);
	}

	private static String login(String account, String password) throws Exception {
		if (!fits(account) || !fits(password)) {
			return answer(-2, "account or password length must be 6-16").toString();
		}
		String[] known = accounts.get(account);
		if (known == null || !known[0].equals(password)) {
			return answer(-4, "wrong account or password").toString();
		}
		if (held.containsKey(account)) {
			return answer(held.get(account), "account held").toString();
		}
		return loggedIn(1, account).toString();
	}

	private static String register(String account, String password) throws Exception {
		if (!legal(account)) {
			return answer(-6, "account has illegal characters").toString();
		}
		if (!legal(password)) {
			return answer(-7, "password has illegal characters").toString();
		}
		if (!fits(account)) {
			return answer(-2, "account length must be 6-16").toString();
		}
		if (!fits(password)) {
			return answer(-3, "password length must be 6-16").toString();
		}
		if (accounts.containsKey(account)) {
			return answer(-4, "account already used").toString();
		}
		accounts.put(account, new String[] { password, String.valueOf(++lastUid) });
		return answer(1, "registered").put("uid", lastUid).toString();
	}

	private static String changePassword(String account, String password, String newPassword) throws Exception {
		if (!legal(account)) {
			return answer(-6, "account has illegal characters").toString();
		}
		if (!legal(password)) {
			return answer(-7, "password has illegal characters").toString();
		}
		if (!legal(newPassword)) {
			return answer(-8, "new password has illegal characters").toString();
		}
		if (!fits(account) || !fits(password)) {
			return answer(-2, "account or password length must be 6-16").toString();
		}
		if (!fits(newPassword)) {
			return answer(-4, "new password length must be 6-16").toString();
		}
		String[] known = accounts.get(account);
		if (known == null || !known[0].equals(password)) {
			return answer(-3, "wrong account or old password").toString();
		}
		known[0] = newPassword;
		return answer(1, "password changed").toString();
	}

	private static String facebookLogin(String businessIds) throws Exception {
		for (String id : businessIds.split("\\|")) {
			if (facebook.containsKey(id)) {
				return loggedIn(2, facebook.get(id)).toString();
			}
		}
		String account = unused("fb"), password = generated(8);
		register(account, password);
		for (String id : businessIds.split("\\|")) {
			facebook.put(id, account);
		}
		// Only a business id seen for the first time gets the new account and password back,
		// AES-encrypted with the app's AuthHttpClient key; later logins give code 2 with only a
		// uid and token.
		return loggedIn(1, account).put("account", encrypt(account)).put("password", encrypt(password)).toString();
	}

	private static JSONObject loggedIn(int code, String account) throws Exception {
		return answer(code, "ok").put("uid", Long.parseLong(accounts.get(account)[1]))
				.put("token", UUID.randomUUID().toString().replace("-", ""));
	}

	private static JSONObject answer(int code, String message) throws Exception {
		return new JSONObject().put("code", code).put("message", message);
	}

	private static boolean legal(String text) {
		return text != null && text.matches("[A-Za-z0-9]*");
	}

	private static boolean fits(String text) {
		return text != null && text.length() >= 6 && text.length() <= 16;
	}

	private static String unused(String prefix) {
		String account;
		do {
			account = prefix + generated(8);
		} while (accounts.containsKey(account));
		return account;
	}

	private static String generated(int length) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < length; i++) {
			text.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
		}
		return text.toString();
	}

	private static String encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AuthHttpClient.FBencrypt_Key.getBytes("UTF-8"), "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
	}
}
