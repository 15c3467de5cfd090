// Stand-in for the Facebook SDK 3 (sign-in service): the answer to a graph request.
package com.facebook;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import org.json.JSONObject;

public class Response {
	private final JSONObject answer;

	Response(JSONObject answer) {
		this.answer = answer;
	}

	public GraphObject getGraphObject() {
		if (answer == null) {
			return null;
		}
		// Whatever the graph path, the answer comes back as a GraphUser in this stub, while the
		// Facebook SDK 3 returns a GraphObject that needs its cast method to become one.
		return new GraphUser() {
			public JSONObject getInnerJSONObject() {
				return answer;
			}

			public String getId() {
				return answer.optString("id", null);
			}
		};
	}

	public String getRawResponse() {
		return answer == null ? null : answer.toString();
	}

	@Override
	public String toString() {
		return "{Response: " + getRawResponse() + "}";
	}
}
