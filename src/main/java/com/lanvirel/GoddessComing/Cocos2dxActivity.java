/*
 * Main game activity built on NativeActivity. onCreate publishes the instance in the static
 * activity field, starts the SDKs and installs the static Handler that AndroidUtils posts to. The
 * handler routes codes 100, 101, 102, 103 and 201 to the friend-list refresh, the invitable-friend
 * list, the invite dialog, the payment launch and URL opening. Facebook Graph requests run
 * asynchronously and pass their JSON results back to native code through AndroidUtils.
 * onActivityResult first lets SDKUtils.mHelper claim a result, then finishes the login flow for
 * request code 100 and the payment flow for 101; lifecycle and back-key events go to SDKUtils.
 */
package com.lanvirel.GoddessComing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NativeActivity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphObject;
import com.facebook.widget.WebDialog;
import com.aldatia.niceplaygcm.AldaTiaGCMRegister;
import com.aldatia.niceplaymol.AldaTiaMolActivity;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class Cocos2dxActivity extends NativeActivity{
	// Set in onCreate and read statically by AndroidUtils and getContext; it is null until the
	// first onCreate and is replaced by each newly created instance.
	public static Cocos2dxActivity activity;
	
	private static final String mAppsFlyerDevKey = "YOUR_APPSFLYER_DEV_KEY";
	
	// Built in onCreate without an explicit Looper, so it binds to the main thread's Looper and
	// every message from AndroidUtils is handled there.
	private static Handler mHandler;

    // Remembers the target of the latest inviteFriend call so the dialog callback can report it; a
    // second invite before the first finishes overwrites it.
    private String _nowInviteID = "";

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Assigned first, so any static lookup of activity during the rest of onCreate finds this
		// instance.
		activity = this;
		SDKUtils.initSDK(this);
		
		setmHandler(new Handler() {

			@Override
			public void handleMessage(Message msg) {
				try {
					// Codes and Bundle keys here must match those AndroidUtils writes; an unknown
					// code is ignored.
					switch (msg.what) {
					case 100:
						refreshFriend();
						break;
					case 101:
						getInviteFriendList();
						break;
					case 102:
						String toid = msg.getData().getString("toid");
						String infoStr = msg.getData().getString("info");
						inviteFriend(toid, infoStr);
						break;
					// Code 103 expects "uid" and "Server" keys and starts the payment activity.
					case 103:
						String uid = msg.getData().getString("uid");
						String server = msg.getData().getString("Server");
						payUp(uid,server);
						break;
					case 201:
						String url = msg.getData().getString("url");
			  	    	Log.i("url---------------", url);
			  	    	// If no app can handle the url, startActivity throws
			  	    	// ActivityNotFoundException, which lands in the catch below.
			  	    	Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse (url));
						activity.startActivity(it);
						break;
					}
				} catch (Exception ex) {

				}

			}
		});
		
		//set GCM
		AldaTiaGCMRegister.register(this);
		
		// set AppsFlyer
		AppsFlyerLib.setAppsFlyerKey(mAppsFlyerDevKey);
		AppsFlyerLib.sendTracking(this);
	
		// permitAll lifts StrictMode thread checks on the main thread, so disk or network calls
		// made there are not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// Keeps the screen on for as long as this window is visible.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public static ContextWrapper getContext(){
        return activity;
    }
    
    public void payUp(String userID, String serverid)
	{
		Log.d("payUp", userID);
		// The payment activity receives uid, Server and a fixed Role of "A". Request code 101
		// routes its result to onActivityResult, which calls SDKUtils.csdkPayup whatever the
		// resultCode.
		Intent i = new Intent(this, AldaTiaMolActivity.class);
		Bundle b = new Bundle();
		b.putString("uid", userID);
		b.putString("Server", serverid);
		b.putString("Role", "A");
		i.putExtras(b);
		startActivityForResult(i, 101);
	}
	
    private class SessionStatusCallback implements Session.StatusCallback {
        @Override
        public void call(Session session, SessionState state, Exception exception) {
        	Log.d("SessionStatusCallback",session.toString());
          if (SessionState.OPENED == state || SessionState.CLOSED_LOGIN_FAILED == state || SessionState.OPENED_TOKEN_UPDATED == state) {
        	  
          }else if (SessionState.CLOSED == state){
        	  
          }
        }
    }
    
    public void getFbinfo(){
		Session session = Session.getActiveSession();
		Log.d("getFbinfo",session.toString());
		// Queries the Graph "me" node for the logged-in user; the callback runs once executeAsync
		// completes.
		Request friendRequest = new Request (session,"me", null, HttpMethod.GET, new Request.Callback() {public void onCompleted(Response response) {
						Log.i("getFbinfo","Result: "+ response.toString());
						GraphObject graphObject = response.getGraphObject();
						// A null graph object means the request returned no data, and nothing is
						// then sent to native code.
						if(graphObject == null)return;
						JSONObject jsonObject = graphObject.getInnerJSONObject();
						try {
							String fbID = jsonObject.getString("id");
							String fbName = jsonObject.getString("name");
							Log.i("getFbinfo","我的Facebook id : "+fbName);
							
							// Hands the id and name to native code through AndroidUtils.
							AndroidUtils.fb_setFbID(fbID, fbName);
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}});
			friendRequest.executeAsync();
	}
	
	public void refreshFriend(){
		Session session = Session.getActiveSession();
		Bundle params = new Bundle();
		// Asks /me/friends for each friend's name, picture and birthday.
		params.putString("fields", "name,picture,birthday");
		Request friendRequest = new Request (session,"/me/friends", params, HttpMethod.GET, new Request.Callback() {public void onCompleted(Response response) {
						Log.i("refreshFriend","Result: "+ response.toString());
						try {
							GraphObject graphObject = response.getGraphObject();
							if(graphObject == null)return;
							JSONObject jsonObject = graphObject.getInnerJSONObject();
							Log.i("data",jsonObject.toString(0));
							// Only the "data" array is forwarded, as a JSON string, so other
							// top-level fields of the response are dropped.
							AndroidUtils.fb_refreshFriend(jsonObject.getJSONArray("data").toString(0));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}});
			friendRequest.executeAsync();
	}
	
	public void getInviteFriendList(){
		Session session = Session.getActiveSession();
		Log.d("refreshFriend",session.toString());
		Bundle params = new Bundle();
		// invitable_friends returns friends who can be invited; uid is requested alongside the
		// display fields.
		params.putString("fields", "name,picture,birthday,uid");
		Request friendRequest = new Request (session,"/me/invitable_friends", params, HttpMethod.GET, new Request.Callback() {
					public void onCompleted(Response response) {
						Log.i("getInviteFriendList","Result: "+ response.toString());
						try {
							GraphObject graphObject = response.getGraphObject();
							if(graphObject == null)return;
							JSONObject jsonObject = graphObject.getInnerJSONObject();
							Log.i("data",jsonObject.toString(0));
							// The array string reaches native code through fb_getInviteFriendList.
							AndroidUtils.fb_getInviteFriendList(jsonObject.getJSONArray("data").toString(0));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}});
			friendRequest.executeAsync();
	}
	
	public void inviteFriend(String id, String msg){
		// Stored before the dialog opens, because the completion listener reads this field, not
		// the id argument.
		_nowInviteID = id;
		Bundle params = new Bundle();
	    params.putString("message", msg);
	    params.putString("to", id);
	    
	    WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(this, Session.getActiveSession(), params))
	        .setOnCompleteListener(new WebDialog.OnCompleteListener() {
	            @Override
	            public void onComplete(Bundle values, FacebookException error) {
	                // A cancel exception or any other error only shows a toast; nothing is
	                // reported to native code.
	                if (error != null) {
	                    if (error instanceof FacebookOperationCanceledException) {
	                        Toast.makeText(getApplicationContext(), 
	                            "Request cancelled", 
	                            Toast.LENGTH_SHORT).show();
	                    } else {
	                        Toast.makeText(getApplicationContext(), 
	                            "Network Error", 
	                            Toast.LENGTH_SHORT).show();
	                    }
	                } else {
	                	Log.i("inviteFriend ok",values.toString());
	                    final String requestId = values.getString("request");
	                    // Only a result carrying a "request" id counts as sent. It then sets the
	                    // inviteComplete string to the stored target id and calls
	                    // updataGameInfoValue for the same key, in that order.
	                    if (requestId != null) {
	                        Toast.makeText(getApplicationContext(),
	                            "Request sent",  
	                            Toast.LENGTH_SHORT).show();
	                           
	                        AndroidUtils.setStringToGameInfo("inviteComplete",_nowInviteID);
	            			AndroidUtils.updataGameInfoValue("inviteComplete");
	                    } else {
	                        Toast.makeText(getApplicationContext(), 
	                            "Request cancelled", 
	                            Toast.LENGTH_SHORT).show();
	                    }
	                }   
	            }

	        })
	        .build(); 
	    
	    requestsDialog.show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back hands control to SDKUtils.outGame; returning false for every key without calling
		// super leaves the key marked unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SDKUtils.outGame();
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("jin lai onActivityResult requestCode", Integer.toString(requestCode) + "resultCode:"
				+ Integer.toString(resultCode));
		// A result claimed by SDKUtils.mHelper skips everything below, including
		// super.onActivityResult.
		if (SDKUtils.mHelper!= null && SDKUtils.mHelper.handleActivityResult(requestCode,
				resultCode, data)) {
			Log.i("IABUtil", "onActivityResult handled by IABUtil.");
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		
			// Request 100 with RESULT_OK is treated as a finished login whose extras must hold
			// "uid"; "token" and "fbtoken" are optional and stay empty when absent.
			if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
				try {
					Bundle bundle = data.getExtras();
					String token = "";
					String userid = bundle.getString("uid");
					SDKUtils.userID = userid;
					String fbToken = "";
					if(bundle.containsKey("token")){
						token = bundle.getString("token");
					}
					if(bundle.containsKey("fbtoken")){
						// With a Facebook token, the profile request is sent and user_friends read
						// permission is requested under request code 105, both before the game
						// login below.
						fbToken = bundle.getString("fbtoken");
						SDKUtils.setFbToken(fbToken);
						getFbinfo();
						Session.NewPermissionsRequest newFriendsPermissionsRequest = new Session.NewPermissionsRequest(this, "user_friends").setRequestCode(105);
						Session.getActiveSession().requestNewReadPermissions(newFriendsPermissionsRequest);
					}
					Log.i("userid", userid);
					// userid and token (empty if none came back) go to SDKUtils.loginBy9s after
					// SDKUtils.userID has been stored.
					SDKUtils.loginBy9s(userid,token);
				} catch (Exception e) {
				}
			} else if(requestCode == 101){
				// Any result for request 101, success or not, triggers csdkPayup.
				SDKUtils.csdkPayup();
			}
		}	
	}
	
	@Override
    protected void onResume() {
		// Each lifecycle hook calls super first, then forwards to SDKUtils.
		super.onResume();
		SDKUtils.onResume();
	}
	
	@Override
    protected void onPause(){
		super.onPause();
		SDKUtils.onPause();
	}

	// Returns null until onCreate has run setmHandler, so the AndroidUtils senders need this
	// activity to have been created first.
	public static Handler getmHandler() {
		return mHandler;
	}

	public static void setmHandler(Handler mHandler) {
		Cocos2dxActivity.mHandler = mHandler;
	}
	
}
