// Stand-in for the Facebook SDK 3 (sign-in service): the user a graph answer describes.
package com.facebook.model;

public interface GraphUser extends GraphObject {
	String getId();
}
