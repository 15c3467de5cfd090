package com.aldatia.googlebilling.util;

/**
 * Stand-in for Google Play in-app billing (the IabResult of its helper classes): the outcome of a
 * billing operation, a response code (0 = OK) and a message.
 */
public class IabResult {
	private int response;
	private String message;

	IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String toString() {
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
