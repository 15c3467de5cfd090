package com.facebook;

import android.app.Activity;

// SKELETON
public class Session {
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class NewPermissionsRequest {
		public NewPermissionsRequest(Activity activity, String... permissions) {
		}

		public NewPermissionsRequest setRequestCode(int requestCode) {
			return this;
		}
	}

	public static Session getActiveSession() {
		return null;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		return null;
	}

	public boolean isOpened() {
		return false;
	}

	public boolean isClosed() {
		return false;
	}

	public SessionState getState() {
		return SessionState.CREATED;
	}

	public String getAccessToken() {
		return null;
	}

	public void close() {
	}

	public void closeAndClearTokenInformation() {
	}

	public void requestNewReadPermissions(NewPermissionsRequest request) {
	}
}
