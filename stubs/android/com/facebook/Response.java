package com.facebook;

import com.facebook.model.GraphObject;

// SKELETON
public class Response {
	public GraphObject getGraphObject() {
		return null;
	}

	public String getRawResponse() {
		return null;
	}
}
