/*
 * Connects a Cocos2d-x game's native code to Google Play in-app billing and to AldaTia's trade,
 * receipt and account services. initSDK must run first, because it stores the activity and creates
 * the IabHelper whose asynchronous setup sets the isSetupOk flag. A purchase goes through
 * sdkPayup, which either hands the "mol" item to the engine's handler or registers a trade with
 * AldaTia and then starts the Google purchase flow. A successful purchase is consumed and its
 * receipt verified with the stored trade id, and only a verified receipt reaches native code
 * through csdkPayup. State is shared through static fields: the activity, the helper, the setup
 * flag, the user id and the latest trade id.
 */
package com.lanvirel.GoddessComing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import com.aldatia.googlebilling.util.IabHelper;
import com.aldatia.googlebilling.util.IabResult;
import com.aldatia.googlebilling.util.Inventory;
import com.aldatia.googlebilling.util.Purchase;
import com.aldatia.authclient_th.AuthClientActivity;
import com.aldatia.niceplaygb.AldaTiaGB;

public class SDKUtils {

	private final static String APPID = "YOUR_APP_ID";
	private final static String APPKEY = "YOUR_APP_KEY";
	private final static String ADID = "0";
	private final static String APPNAME = "口袋女神";
	private final static int GAMEID = 225;
	private final static int SERVERID = 10773;

	private final static String PUSH_APPID = "YOUR_PUSH_APP_ID";
	private final static String PUSH_APPKEY = "YOUR_PUSH_APP_KEY";

	/**
	 * Passed as the request code to launchPurchaseFlow in sdkPayup.
	 */
	static final int RC_REQUEST = 10001; // 请求码
	public static final String TAG = "GoddessComing";

	public static IabHelper mHelper;
	public static Activity activity = null;

	/**
	 * Set to true only by a successful billing setup; sdkPayup refuses Google purchases while it
	 * is false.
	 */
	public static boolean isSetupOk = false;

	public static String userID = "";
	/**
	 * Written by the trade-creation callback in sdkPayup and read by verifyReceipt, so it holds
	 * the id of the most recent trade created with code 1.
	 */
	public static String mTradeid = "";

	 private static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	/**
	 * 初始化SDK
	 * @param onActivity
	 */
	public static void initSDK(final Activity onActivity) {
		// Stored before anything else because the helper, the dialogs, the login screen and the
		// AldaTia calls all use this activity.
		activity = onActivity;
		mHelper = new IabHelper(activity, base64EncodedPublicKey);
		mHelper.enableDebugLogging(true);
		Log.i(SDKUtils.TAG, "初始化SDK.");
		// Setup finishes asynchronously, so purchases attempted before this callback are rejected
		// by the isSetupOk check.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.i(SDKUtils.TAG, "Setup finished.");
				if (!result.isSuccess()) {
					Log.i(SDKUtils.TAG, "Problem setting up in-app billing: ");
					complain("Problem setting up in-app billing: " + result);
					return;
				}

				isSetupOk = true;
				complain("Problem setting up in-app billing: " + result);
				Log.i(SDKUtils.TAG,"Setup successful. Querying inventory.");
				// The inventory is queried only after a successful setup; the listener just logs
				// the outcome.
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
		       // Consuming the item lets the same SKU be bought again; the result arrives in
		       // mConsumeFinishedListener.
		       mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	       // Verification starts right after consumption is requested, without waiting for the
	       // consume result.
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
	       Log.i(SDKUtils.TAG,"End consumption flow.");
	       complain("End consumption flow: " + result);
		   }
	};
	/**
	 * Handles the exit dialog: the positive button ends the process through destroySkd, and the
	 * other buttons only close the dialog.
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


	/**
	 * These native methods are implemented in the game's native library and carry login, logout,
	 * payment and token events back to the engine.
	 */
	public static native void csdkLogin(String uid, String tocken);

	public static native void csdkGuestReg(String uid, String tocken);

	public static native void csdkLogout();

	public static native void csdkPayup();

	public static native void csdkSetFbToken(String tocken);

	private static void sdkBindingPlatform() {

	}

	/**
	 * Returns 1 on every call.
	 */
	private static int sdkCheckIsGuest() {
		return 1;
	}

	/**
	 * Returns 1 on every path, including when billing setup has not finished, so the caller cannot
	 * tell from the return value whether a purchase started.
	 */
	private static int sdkPayup(int serverid, String itemID, String itemInfo,
			String price, int myGold, int vipLevel, String roleName,
			int roleLevel) {
		Log.i("jin lai sdkPayup", "jinlai sdkPayup");

		// The "mol" item skips Google billing and is posted to the engine's handler as message
		// 103, with the user id and server id as strings.
		if (itemID.equals("mol")) {
			Message msg = new Message();
			msg.what = 103;
			msg.getData().putString("uid", userID);
			msg.getData().putString("Server", Integer.toString(serverid));
			Cocos2dxActivity.getmHandler().sendMessage(msg);
		} else {
			if (!isSetupOk) {
				complain("Error: google play 初始化失败！");
				return 1;
			}
			String payload = "";
			Bundle b = new Bundle();
			b.putString("u", userID);
			b.putString("i", itemID);
			b.putString("s", Integer.toString(serverid));
			Log.i("userID", "userID=" + userID);
			Log.i("itemID", "itemID=" + itemID);
			// Trade creation is asynchronous, and the Google purchase flow below starts without
			// waiting for it; mTradeid is updated only when the callback reports code 1.
			AldaTiaGB.tradeInfoCreate(activity, b,
					new AldaTiaGB.OnAldaTiaTradeInfoCreateFinishedListener() {
						@Override
						public void onAldaTiaTradeInfoCreateFinished(
								int iReturnCode, String result, String tradeid) {
							Log.i("TradeInfoCreate", "code=" + iReturnCode
									+ " message=" + result + " tradeid="
									+ tradeid);
							complain("TradeInfoCreate: code=" + iReturnCode
									+ " message=" + result
									+ " tradeid=" + tradeid);
							if (iReturnCode == 1) {
								// Yes, you'll need to hold on to the TradeID
								// for the future.
								mTradeid = tradeid;
								complain("mTradeid: " + mTradeid);
							}
						}
					});
			// The empty payload means no developer payload is attached to the purchase.
			mHelper.launchPurchaseFlow(activity, itemID, RC_REQUEST,
					mPurchaseFinishedListener, payload);
		}
		return 1;

	}

	// The engine asks for the account screen; its result comes back to Cocos2dxActivity as
	// request code 100 and reaches the native side through csdkLogin.
	private static void sdkLogin() {
		activity.startActivityForResult(new Intent(activity, AuthClientActivity.class), 100);
	}

	private static void sdkLogout() {

	}

	public static void loginBy9s(String uid, String tocken) {
		SDKUtils.csdkLogin(uid, tocken);

	}

	public static void setFbToken(String tocken) {
		SDKUtils.csdkSetFbToken(tocken);
	}

	public static void payupByMol() {
		SDKUtils.csdkPayup();
	}

	private static void normalOutGame() {
		// setButton sets the positive button and setButton2 the negative one, and both report to
		// the shared listener.
		AlertDialog isExit = new AlertDialog.Builder(activity).create();
		// 设置对话框标题
		isExit.setTitle("ขอแนะนำ");
		// 设置对话框消息
		isExit.setMessage("ยืนยันออกจากเกม?");
		// 添加选择按钮并注册监听
		isExit.setButton("ยืนยัน", listener);
		isExit.setButton2("ยกเลิก", listener);
		// 显示对话框
		isExit.show();
	}

	public static void outGame() {
		normalOutGame();
	}

	/**
	 * 中断游戏
	 */
	public static void destroySkd() {

		// Exits the whole process at once, without finishing the activity first.
		System.exit(0);
	}

	// Sends the purchase receipt to AldaTia for verification, then notifies
	// the native side.
	private static void verifyReceipt(final Purchase purchase) {
		// The receipt is identified by the Google order id, and AldaTia checks the purchase using
		// the signed original JSON together with its signature.
		Bundle b = new Bundle();
		b.putString("tradeid", mTradeid);
		b.putString("receipt", purchase.getOrderId());
		b.putString("order", purchase.getOriginalJson());
		b.putString("ordersign", purchase.getSignature());
		AldaTiaGB.verifyReceipt(activity, b,
				new AldaTiaGB.OnAldaTiaVerifyReceiptFinishedListener() {
					@Override
					public void onAldaTiaVerifyReceiptFinishedListener(
							int iReturnCode, String result) {
						// Only return code 1 counts as verified; any other code is logged and does
						// not notify native code.
						if (iReturnCode != 1) {
							Log.d("VerifyReceipt", "VerifyReceiptError: "
									+ result);
						} else {
							Log.d("VerifyReceipt", "VerifyReceipt success");
							// Native code learns of a completed payment only here, after AldaTia
							// accepts the receipt.
							csdkPayup();
						}
						complain("VerifyReceipt code" + iReturnCode
								+ ",message:" + result);
					}
				});

	}

	/**
	 * Only logs the message and shows nothing to the user.
	 */
	static void complain(String message) {
		Log.i(TAG, "**** TrivialDrive Error: " + message);
	}

	/**
	 * Needs initSDK to have set activity, since the dialog is built on it.
	 */
	public static void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(activity);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.i(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}

}
