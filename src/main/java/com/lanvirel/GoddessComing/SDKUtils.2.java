package com.lanvirel.GoddessComing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import com.aldatia.googlebilling.util.IabHelper;
import com.aldatia.googlebilling.util.Purchase;
import com.aldatia.niceplaygb.AldaTiaGB;

/**
 * 跟各個平臺的接口放在這
 * 
 */
public class SDKUtils {

	// Activity
	public static Activity activity = null;
	// The helper object
	public static IabHelper mHelper;
	// Set once in-app billing setup has succeeded
	public static boolean isSetupOk = false;

	public static String mTradeid = "";

	public static String userID = "";

	public static native void csdkLogin(String uid, String tocken);

	public static native void csdkGuestReg(String uid, String tocken);

	public static native void csdkLogout();

	public static native void csdkPayup();

	public static native void csdkSetFbToken(String tocken);

	private static void sdkBindingPlatform() {

	}

	private static int sdkCheckIsGuest() {
		return 1;
	}

	private static int sdkPayup(int serverid, String itemID, String itemInfo,
			String price, int myGold, int vipLevel, String roleName,
			int roleLevel) {
		Log.i("jin lai sdkPayup", "jinlai sdkPayup");

		// The "mol" item skips Google Play and goes to the Cocos2dx handler as message 103,
		// carrying the user id and the server id as a string.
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
								mTradeid = new String(tradeid);
								complain("mTradeid: " + mTradeid);
							}
						}
					});
			// The purchase flow starts at once, without waiting for the trade-info callback, so
			// mTradeid is set only when that callback later reports code 1.
			mHelper.launchPurchaseFlow(activity, itemID, 10001,
					mPurchaseFinishedListener, payload);
		}
		// Every path returns 1, including the failed-setup one.
		return 1;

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
		// activity must be set before this runs, since the builder needs it as context.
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

		System.exit(0);
	}

	/**
	 * One listener serves both buttons: positive ends the process, negative only lets the dialog
	 * close.
	 */
	static DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case AlertDialog.BUTTON_POSITIVE:// "确认"按钮退出程序
				destroySkd();
				break;
			case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
				break;
			default:
				break;
			}
		}
	};

	// Sends the purchase receipt to AldaTia for verification, then notifies
	// the native side.
	private static void verifyReceipt(final Purchase purchase) {
		Bundle b = new Bundle();
		// This sends whatever mTradeid holds now: the last trade id stored on a code-1 callback,
		// or the initial empty string if none has arrived.
		b.putString("tradeid", mTradeid);
		b.putString("receipt", purchase.getOrderId());
		b.putString("order", purchase.getOriginalJson());
		b.putString("ordersign", purchase.getSignature());
		AldaTiaGB.verifyReceipt(activity, b,
				new AldaTiaGB.OnAldaTiaVerifyReceiptFinishedListener() {
					@Override
					public void onAldaTiaVerifyReceiptFinishedListener(
							int iReturnCode, String result) {
						// Only code 1 counts as verified, and only then is the native side told
						// through csdkPayup; the result is logged either way.
						if (iReturnCode != 1) {
							Log.d("VerifyReceipt", "VerifyReceiptError: "
									+ result);
						} else {
							Log.d("VerifyReceipt", "VerifyReceipt success");
							csdkPayup();
						}
						complain("VerifyReceipt code" + iReturnCode
								+ ",message:" + result);
					}
				});

	}

	/**
	 * This only writes to the log; nothing is shown to the user.
	 */
	static void complain(String message) {
		Log.i("GoddessComing", "**** TrivialDrive Error: " + message);
	}

	public static void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(activity);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.i("GoddessComing", "Showing alert dialog: " + message);
		bld.create().show();
	}

}
