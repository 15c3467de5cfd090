package com.lanvirel.GoddessComing;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import com.aldatia.googlebilling.util.IabHelper;
import com.aldatia.googlebilling.util.IabResult;
import com.aldatia.googlebilling.util.Inventory;
import com.aldatia.googlebilling.util.Purchase;

public class SDKUtils {

	private final static String APPID = "YOUR_APP_ID";
	private final static String APPKEY = "YOUR_APP_KEY";
	private final static String ADID = "0";
	private final static String APPNAME = "口袋女神";
	private final static int GAMEID = 225;
	private final static int SERVERID = 10773;

	private final static String PUSH_APPID = "YOUR_PUSH_APP_ID";
	private final static String PUSH_APPKEY = "YOUR_PUSH_APP_KEY";

	static final int RC_REQUEST = 10001; // 请求码
	public static final String TAG = "GoddessComing";

	/**
	 * Held statically, so one helper and one activity serve the whole process.
	 */
	public static IabHelper mHelper;
	public static Activity activity = null;

	public static boolean isSetupOk = false;

	public static String userID = "";
	public static String mTradeid = "";

	 private static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	/**
	 * 初始化SDK
	 * @param onActivity
	 */
	public static void initSDK(final Activity onActivity) {
		activity = onActivity;
		// Listeners below all use mHelper, so initSDK must run before any purchase or consume
		// call; calling it again replaces the helper and activity.
		mHelper = new IabHelper(activity, base64EncodedPublicKey);
		mHelper.enableDebugLogging(true);
		Log.i(SDKUtils.TAG, "初始化SDK.");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.i(SDKUtils.TAG, "Setup finished.");
				if (!result.isSuccess()) {
					Log.i(SDKUtils.TAG, "Problem setting up in-app billing: ");
					complain("Problem setting up in-app billing: " + result);
					return;
				}

				// Set only when setup succeeds; a failed setup returns early and leaves it false.
				isSetupOk = true;
				complain("Problem setting up in-app billing: " + result);
				Log.i(SDKUtils.TAG,"Setup successful. Querying inventory.");
				// Inventory is queried only after a successful setup, never on the failure path.
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
	}

	public static void onResume() {
	}
	
	public static void onPause() {
	}


	// Listener that's called when we finish querying the items and subscriptions we own
	public static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
	   // A failed query only reports through complain; nothing is retried.
	   public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
	      Log.i(SDKUtils.TAG,"Query inventory finished.");
	       if (result.isFailure()) {
	           complain("Failed to query inventory: " + result);

	       }else{
	    	   Log.i(SDKUtils.TAG,"Query inventory was successful.");

	       Log.i(SDKUtils.TAG,"Initial inventory query finished; enabling main UI.");
	       }
	   }
	};

	public static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
	    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
	    	Log.i(SDKUtils.TAG,"Purchase finished: " + result + ", purchase: " + purchase);

	       if (result.isFailure()) {
	           complain("Error purchasing: " + result);
 
	       }else{
	    	   Log.i(SDKUtils.TAG,"Purchase successful.");

	       	   Log.i(SDKUtils.TAG,"Purchase is " + purchase.getSku() + ". Starting consumption.");
		       // consumeAsync returns before consumption ends, so verifyReceipt runs without
		       // waiting for mConsumeFinishedListener.
		       mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	       verifyReceipt(purchase);
	       complain("verifyReceipt: " + purchase.getSku());
	    }
	   }
	};

	// Called when consumption is complete
	public static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
	   public void onConsumeFinished(Purchase purchase, IabResult result) {
	       Log.i(SDKUtils.TAG,"Consumption finished. Purchase: " + purchase + ", result: " + result);

	       if (result.isSuccess()) {
	    	   Log.i(SDKUtils.TAG,"Consumption successful. Provisioning.");
	       }
	       else {
	           complain("Error while consuming: " + result);
	       }
	       // Reached on both success and failure of consumption.
	       Log.i(SDKUtils.TAG,"End consumption flow.");
	       complain("End consumption flow: " + result);
		   }
	};
	/**
	 * Only the positive button acts, by calling destroySkd; negative and neutral do nothing.
	 */
	static  DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int which) {
	        switch (which){
	        case DialogInterface.BUTTON_POSITIVE:
	        	SDKUtils.destroySkd();
	            break;
	        case DialogInterface.BUTTON_NEGATIVE:
	            break;
	        case DialogInterface.BUTTON_NEUTRAL:
	            break;
	        }
	    }
	};
}
