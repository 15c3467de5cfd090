package com.facebook.model;

import org.json.JSONObject;

// SKELETON
public interface GraphObject {
	JSONObject getInnerJSONObject();
}
