package com.facebook.model;

// SKELETON
public interface GraphUser extends GraphObject {
	String getId();
}
