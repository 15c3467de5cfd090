package com.aldatia.googlebilling.util;

// SKELETON
public class IabResult {
	public boolean isSuccess() {
		return true;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
