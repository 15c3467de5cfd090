package com.aldatia.googlebilling.util;

// SKELETON
public class Purchase {
	public String getSku() {
		return null;
	}

	public String getOrderId() {
		return null;
	}

	public String getOriginalJson() {
		return null;
	}

	public String getSignature() {
		return null;
	}
}
