// Stand-in for the Facebook SDK 3 (sign-in service): a graph answer as JSON.
package com.facebook.model;

import org.json.JSONObject;

public interface GraphObject {
	JSONObject getInnerJSONObject();
}
