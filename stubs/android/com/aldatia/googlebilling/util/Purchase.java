package com.aldatia.googlebilling.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Play in-app billing (the Purchase of its helper classes): a paid order as the
 * store returns it, its JSON and the store's signature of that JSON.
 */
public class Purchase {
	private String originalJson, signature, sku, orderId;

	Purchase(String originalJson, String signature) {
		this.originalJson = originalJson;
		this.signature = signature;
		try {
			JSONObject order = new JSONObject(originalJson);
			sku = order.getString("productId");
			orderId = order.getString("orderId");
		} catch (JSONException e) {
			// Only the store's own signed JSON gets here.
			throw new IllegalArgumentException(e);
		}
	}

	public String getSku() {
		return sku;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getSignature() {
		return signature;
	}

	public String toString() {
		return "Purchase: " + originalJson;
	}
}
