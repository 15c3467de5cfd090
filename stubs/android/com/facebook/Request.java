// Stand-in for the Facebook SDK 3 (sign-in service): a graph request answered from the session's
// graph data file, its callback run on the main thread.
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphUser;

public class Request {
	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	private final Session session;
	private final String graphPath;
	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, final GraphUserCallback callback) {
		return new Request(session, "me", null, HttpMethod.GET, new Callback() {
			public void onCompleted(Response response) {
				callback.onCompleted((GraphUser) response.getGraphObject(), response);
			}
		});
	}

	public void executeAsync() {
		final Response response = new Response(session == null ? null : session.answer(graphPath));
		Session.onMainThread(new Runnable() {
			public void run() {
				callback.onCompleted(response);
			}
		});
	}
}
