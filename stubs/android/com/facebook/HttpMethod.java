// Stand-in for the Facebook SDK 3 (sign-in service): the method of a graph request.
package com.facebook;

public enum HttpMethod {
	GET
}
