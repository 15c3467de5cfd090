// Stand-in for the Facebook SDK 3 (sign-in service): an error of the service.
package com.facebook;

public class FacebookException extends RuntimeException {
	public FacebookException(String message) {
		super(message);
	}
}
