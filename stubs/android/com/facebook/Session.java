// Stand-in for the Facebook SDK 3 (sign-in service): a session opens for the user in the graph
// data file that the system property facebook.graph names (default stubs/facebook/graph.json).
package com.facebook;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class Session {
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class NewPermissionsRequest {
		private final String[] permissions;

		public NewPermissionsRequest(Activity activity, String... permissions) {
			this.permissions = permissions;
		}

		/**
		 * The request code is ignored here; the Facebook SDK keeps it for the login screen's
		 * result.
		 */
		public NewPermissionsRequest setRequestCode(int requestCode) {
			return this;
		}
	}

	private static Session activeSession;

	private final JSONObject graph;
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
	private final List<String> permissions = new ArrayList<String>();
	private SessionState state = SessionState.OPENING;
	private String accessToken = UUID.randomUUID().toString();

	private Session(JSONObject graph) {
		this.graph = graph;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	/** Reads the graph file, makes the new session active and opens it on the main thread. */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		// The activity and allowLoginUI are ignored and no login screen appears, unlike the
		// Facebook SDK.
		String file = System.getProperty("facebook.graph", "stubs/facebook/graph.json");
		final Session session;
		try {
			session = new Session(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new FacebookException("cannot read the graph file " + file + ": " + e);
		}
		session.addCallback(callback);
		activeSession = session;
		onMainThread(new Runnable() {
			public void run() {
				session.setState(SessionState.OPENED);
			}
		});
		return session;
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	public boolean isClosed() {
		return state.isClosed();
	}

	public SessionState getState() {
		return state;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public List<String> getPermissions() {
		return permissions;
	}

	public void close() {
		if (!isClosed()) {
			setState(SessionState.CLOSED);
		}
	}

	public void closeAndClearTokenInformation() {
		accessToken = null;
		close();
	}

	/**
	 * Permissions are granted at once, with no prompt and no callback, unlike the Facebook SDK.
	 */
	public void requestNewReadPermissions(NewPermissionsRequest request) {
		for (String permission : request.permissions) {
			if (!permissions.contains(permission)) {
				permissions.add(permission);
			}
		}
	}

	void addCallback(StatusCallback callback) {
		if (callback != null && !callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
	}

	/** The file's answer for a graph path ("me" and "/me" alike), null when closed or missing. */
	JSONObject answer(String path) {
		return isOpened() ? graph.optJSONObject(path.startsWith("/") ? path : "/" + path) : null;
	}

	private void setState(SessionState newState) {
		state = newState;
		for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
			callback.call(this, newState, null);
		}
	}

	static void onMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
