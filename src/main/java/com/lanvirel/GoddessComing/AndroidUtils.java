/*
 * Static bridge between the game's native code and Android. The native methods declared here carry
 * Facebook and game-info data into native code. The private static helpers show a loading spinner,
 * go to the home screen, read the device ID, log analytics events and schedule an app restart.
 * Facebook and URL work is not run here: each helper packs its arguments into a Message whose what
 * code and Bundle keys must match the cases in Cocos2dxActivity's handler, and that handler runs
 * the work on its own thread. The helpers rely on Cocos2dxActivity.activity or SDKUtils.activity
 * having been set first.
 */
package com.lanvirel.GoddessComing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aldatia.niceplayevent.AldaTiaEvent;

@SuppressLint("NewApi")
public class AndroidUtils{
	//AldatiaMol -start
	private static AldaTiaEvent aldaTiaLogger;
	//AldatiaMol -end
	
	private static ProgressBar progressBar = null;
    //显示加载动画、参数是宽和高
	@SuppressLint("NewApi")
	private static void showLoading(int x, int y){
		// Only the first call builds the spinner, so x and y take effect once; later calls make
		// the same view visible again at its first size.
		if(progressBar == null){
			progressBar = new ProgressBar(Cocos2dxActivity.activity, null, android.R.attr.progressBarStyleLarge);
			//设置loading的大小
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(x,y);
			progressBar.setLayoutParams(params);
			LinearLayout loadingLayout = new LinearLayout(Cocos2dxActivity.activity.getApplicationContext());
			loadingLayout.addView(progressBar);
			// addContentView layers the spinner's layout over the existing content instead of
			// replacing it.
			Cocos2dxActivity.activity.addContentView(loadingLayout, new LinearLayout.LayoutParams(x, y));
		} else {
			progressBar.setVisibility(View.VISIBLE);
		}
	}
	
	private static void hideLoading(){
		if(progressBar != null){
			// INVISIBLE keeps the spinner's layout space; a call before any showLoading does
			// nothing.
			progressBar.setVisibility(View.INVISIBLE);
		}
	}
	//退回到桌面
	@SuppressLint("NewApi")
	private static void backHome(){
		Log.v("zou zhe li le ma --------------------", "-----");
        	// Starting the MAIN/HOME intent brings up the launcher and leaves this activity in the
        	// background instead of finishing it.
        	Intent intent= new Intent(Intent.ACTION_MAIN);  
        	intent.addCategory(Intent.CATEGORY_HOME);  
        	Cocos2dxActivity.activity.startActivity(intent);
	}
	
	/**
	 * These public methods only forward to the matching native methods, which Cocos2dxActivity's
	 * Facebook callbacks use to hand results down.
	 */
	public static void fb_setFbID(String fb_id, String fb_name){
		csetFbID(fb_id, fb_name);
	}
	
	public static void fb_refreshFriend(String dataStr){
		crefreshFriend(dataStr);
	}
	
	public static void fb_getInviteFriendList(String dataStr){
		cgetInviteFriendList(dataStr);
	}
	
	public static void setIntToGameInfo(String type, int value){
		csetIntToGameInfo(type, value);
	}
	
	public static void setStringToGameInfo(String type, String value){
		csetStringToGameInfo(type, value);
	}
	
	public static void updataGameInfoValue(String type){
		cupdataGameInfoValue(type);
	}
	
	/**
	 * Implemented in the app's native library; Java only declares them.
	 */
	public native static void       csetFbID(String fbId, String fbName);
	public native static void       crefreshFriend(String dataStr);
	public native static void       cgetInviteFriendList(String dataStr);
	public native static void       csetIntToGameInfo(String type, int value);
	public native static void       csetStringToGameInfo(String type, String value);
	public native static void       cupdataGameInfoValue(String type);
	
	private static void getDeviceID(){
		TelephonyManager tm = (TelephonyManager) SDKUtils.activity.getSystemService(Activity.TELEPHONY_SERVICE);
		// getDeviceId needs the phone-state permission and may return null; whatever it returns
		// goes straight to native code.
		String id = tm.getDeviceId();
		cgetDeviceID(id);
	}
	
	private static void openURL(String url)
    {
    	// Cocos2dxActivity handles code 201 by opening the "url" value with an ACTION_VIEW intent,
    	// so the key name must match the one read there.
    	Message msg = new Message();
		msg.what = 201;
		msg.getData().putString("url", url);
    	Cocos2dxActivity.getmHandler().sendMessage(msg);
    }
    
    private static void getInviteFriendList()
    {
    	Message msg = new Message();
		// Code 101 makes the handler call getInviteFriendList, whose result comes back through
		// fb_getInviteFriendList.
		msg.what = 101;
    	Cocos2dxActivity.getmHandler().sendMessage(msg);
    }
    
    private static void inviteFriend(String friendID, String info)
    {
    	Message msg = new Message();
		// Code 102 reads the "toid" and "info" keys and opens the Facebook request dialog through
		// inviteFriend.
		msg.what = 102;
		msg.getData().putString("toid", friendID);
		msg.getData().putString("info", info);
    	Cocos2dxActivity.getmHandler().sendMessage(msg);
    }
    
    private static void refreshFriend()
    {
    	Message msg = new Message();
		// Code 100 triggers refreshFriend, which answers asynchronously through fb_refreshFriend.
		msg.what = 100;
    	Cocos2dxActivity.getmHandler().sendMessage(msg);
    }
    
    private static void shareMe(String friendID)
    {
    	
    }
    
    public static native void       cgetDeviceID(String deviceId);
    
    //*******************************************AldatiaMol_NiceEvent start
    public static void p_eventRecord(String eventType, String param1, String param2, String param3, String param4){
    	eventRecord(eventType,param1,param2,param3,param4);
    }
    

	// AldaTiaEvent
	private static void eventRecord(String eventType, String param1, String param2,
			String param3, String param4) {

		Log.i("url---------------", eventType);
		// The logger is built from the context that Cocos2dxActivity.onCreate stores, so the first
		// event should come after that activity exists.
		if (aldaTiaLogger == null) {
			Log.i("url---------------", "creat aldaTiaLogger");
			aldaTiaLogger = new AldaTiaEvent(Cocos2dxActivity.getContext());
		}
		// Each event type maps its positional params to fixed Bundle keys. For example,
		// EventMission with ("daily", "done", "12") logs Type=daily, Status=done, MID=12.
		// EventGameQuit, EventGameResume and any unrecognised type are logged with an empty
		// Bundle.
		Bundle parameters = new Bundle();
		// eventType must be non-null, because equals is called on it.
		if (eventType.equals("EventGameStart")) {
			parameters.putString("ServerID", param1);
		} else if (eventType.equals("EventRoleCreate")) {
			parameters.putString("Type", param1);
		} else if (eventType.equals("EventMission")) {
			parameters.putString("Type", param1);
			parameters.putString("Status", param2);
			parameters.putString("MID", param3);
		} else if (eventType.equals("EventGetLevel")) {
			parameters.putString("Type", param1);
			parameters.putString("Amount", param2);
		} else if (eventType.equals("EventGetStoreCoin")) {
			parameters.putString("Type", param1);
			parameters.putString("Amount", param2);
		} else if (eventType.equals("EventGetGameCoin")) {
			parameters.putString("Type", param1);
			parameters.putString("Amount", param2);
		} else if (eventType.equals("EventItemPurchase")) {
			parameters.putString("Type", param1);
			parameters.putString("Amount", param2);
			parameters.putString("ItemID", param3);
		} else if (eventType.equals("EventItemUse")) {
			parameters.putString("ItemID", param1);
			parameters.putString("Amount", param2);
		} else if (eventType.equals("EventGameQuit")) {

		} else if (eventType.equals("EventGameResume")) {

		}
		aldaTiaLogger.logEvent(eventType, parameters);
	}


	//*******************************************AldatiaMol_NiceEvent end
    
    //restart Game
    
    private static void restartApp() {
		restartApplication(SDKUtils.activity);
    }
    
    public static void restartApplication(Activity activity) {
        Context context = activity.getApplicationContext();
        Intent mStartActivity = new Intent(context, SplashActivity.class);
        // Math.round(1000 * Math.random()) gives an id from 0 to 1000, so repeated restarts
        // usually get a different request code; FLAG_CANCEL_CURRENT replaces any existing
        // PendingIntent with the same code.
        int mPendingIntentId = (int) Math.round(1000 * Math.random());
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC fires SplashActivity about 100 ms from now by wall-clock time and does not wake a
        // sleeping device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        
        // The relaunch alarm is set before SDK teardown, so it is already armed whatever
        // destroySkd does.
        SDKUtils.destroySkd();
    }
}
