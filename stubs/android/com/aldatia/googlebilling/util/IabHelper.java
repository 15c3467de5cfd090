package com.aldatia.googlebilling.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Stand-in for Google Play in-app billing (the IabHelper of its helper classes); there is no store
 * here. Setup, the inventory query (an empty inventory) and a consume succeed, answered on the main
 * thread. launchPurchaseFlow opens the store's purchase screen for a result; the screen's answer
 * comes back through the activity's onActivityResult to handleActivityResult. That answer is unpaid
 * unless it carries an order the store signed, and only paidResult signs one: a test calls it to
 * stand for the user paying.
 */
public class IabHelper {
	private static final String ACTION_PURCHASE = "com.aldatia.googlebilling.PURCHASE";

	private static final String PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	private static final String DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
	private static final byte[] storeKey = UUID.randomUUID().toString().getBytes();

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private Handler mainHandler = new Handler(Looper.getMainLooper());
	private boolean debugLogging;
	// Set while a purchase flow waits for the purchase screen's result.
	private OnIabPurchaseFinishedListener purchaseListener;
	private int purchaseRequestCode;

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
		debugLogging = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		logDebug("Starting in-app billing setup.");
		mainHandler.post(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		mainHandler.post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), new Inventory());
			}
		});
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		logDebug("Launching the purchase screen for " + sku + ", request code " + requestCode);
		purchaseListener = listener;
		purchaseRequestCode = requestCode;
		Intent intent = new Intent(ACTION_PURCHASE);
		intent.putExtra("sku", sku);
		intent.putExtra("payload", extraData);
		activity.startActivityForResult(intent, requestCode);
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		mainHandler.post(new Runnable() {
			public void run() {
				listener.onConsumeFinished(purchase, new IabResult(0, "Successful consume of sku " + purchase.getSku()));
			}
		});
	}

	/** Claims only the result of the purchase flow in progress; any other result is left to the caller. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (purchaseListener == null || requestCode != purchaseRequestCode) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		String json = data == null ? null : data.getStringExtra(PURCHASE_DATA);
		String signature = json == null ? null : data.getStringExtra(DATA_SIGNATURE);
		logDebug("Purchase screen result " + resultCode + ": " + json);
		if (resultCode != Activity.RESULT_OK) {
			listener.onIabPurchaseFinished(new IabResult(-1005, "User cancelled."), null);
		} else if (json == null || !sign(json).equals(signature)) {
			listener.onIabPurchaseFinished(new IabResult(-1008, "No paid order signed by the store."), null);
		} else {
			listener.onIabPurchaseFinished(new IabResult(0, "Success."), new Purchase(json, signature));
		}
		return true;
	}

	/**
	 * For tests: the user pays in the purchase screen that purchaseScreen opened. Returns the result
	 * data of a paid order of the screen's sku and payload, signed as the store signs it.
	 */
	public static Intent paidResult(Intent purchaseScreen) {
		String json = "{\"orderId\":" + JSONObject.quote("GPA." + UUID.randomUUID())
				+ ",\"productId\":" + JSONObject.quote(purchaseScreen.getStringExtra("sku"))
				+ ",\"developerPayload\":" + JSONObject.quote(purchaseScreen.getStringExtra("payload"))
				+ ",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0}";
		return new Intent().putExtra(PURCHASE_DATA, json).putExtra(DATA_SIGNATURE, sign(json));
	}

	private static String sign(String json) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(storeKey, "HmacSHA256"));
			return Base64.encodeToString(mac.doFinal(json.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void logDebug(String message) {
		if (debugLogging) {
			Log.d("IabHelper", message);
		}
	}
}
