// Stand-in for the Facebook SDK 3 (sign-in service): the requests dialog sends to a friend the
// session's graph data file lists under /me/invitable_friends and is cancelled for anyone else.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.HttpMethod;

/**
 * Opens no web dialog, unlike the SDK, whose show() displays a WebView where the user sends or
 * cancels: it checks "to" against the session's /me/invitable_friends and calls the listener with
 * a random request id or a cancellation.
 */
public class WebDialog {
	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	public static class RequestsDialogBuilder {
		private final Session session;
		private final Bundle parameters;
		private OnCompleteListener listener;

		public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
			this.session = session;
			this.parameters = parameters;
		}

		public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(this);
		}
	}

	private final RequestsDialogBuilder builder;

	private WebDialog(RequestsDialogBuilder builder) {
		this.builder = builder;
	}

	/** Sends the request to "to" when the user may invite that friend; answers on the main thread. */
	public void show() {
		final String to = builder.parameters.getString("to");
		new Request(builder.session, "/me/invitable_friends", null, HttpMethod.GET, new Request.Callback() {
			public void onCompleted(Response response) {
				JSONArray friends = response.getGraphObject() == null ? null
						: response.getGraphObject().getInnerJSONObject().optJSONArray("data");
				for (int i = 0; friends != null && i < friends.length(); i++) {
					JSONObject friend = friends.optJSONObject(i);
					if (friend != null && friend.optString("id").equals(to)) {
						Bundle values = new Bundle();
						values.putString("request", UUID.randomUUID().toString());
						values.putString("to", to);
						System.out.println("facebook: request " + values.getString("request") + " sent to " + to
								+ ": " + builder.parameters.getString("message"));
						builder.listener.onComplete(values, null);
						return;
					}
				}
				builder.listener.onComplete(null, new FacebookOperationCanceledException(to + " is not an invitable friend"));
			}
		}).executeAsync();
	}
}
