/*
 * Runs a login screen whose whole view tree is built in code, in a portrait or a landscape variant
 * chosen once in onCreate, and which can sign in two ways. In the account path, typed or saved
 * credentials go to AuthHttpClient, and its result code either finishes the activity with userid,
 * uid and token extras or shows a message. In the Facebook path, a button tap opens a Session, the
 * ids_for_business Graph request feeds SendFbStringJsonAyncTask, and the reply either fills, saves
 * and screenshots the returned credentials before finishing or finishes at once. The static
 * inputaccount and inputpassword fields are shared by the layout builders, the text watchers, the
 * callbacks and the saved-credential helpers. The isFBButtonPress flag lets an opened session
 * trigger the Facebook request only after a tap.
 */
package com.aldatia.authclient_th;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils.TruncateAt;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.aldatia.niceplaymol.DppxExchang;
import com.aldatia.niceplaymol.ResourceImage;
import com.aldatia.authclient_th.httpclient.AuthHttpClient;
import com.aldatia.authclient_th.httpclient.AuthHttpClient.OnAuthEventListener;
import com.aldatia.authclient_th.httpclient.SendFbStringJsonAyncTask;
import com.aldatia.textimagedata.ThailandText;
import com.aldatia.textimagedata.UI_Images;
import com.aldatia.textimagedata.UI_Images.ImageName;
import com.aldatia.textimagedata.Uidata;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Is the result-returning login activity. Registration, quick registration and password change are
 * started with request code 1, and onActivityResult puts what they return back into the two input
 * fields.
 */
public class AuthClientActivity extends FragmentActivity {
	Saveaccountandpassword saveaccountandpassword;
	AuthHttpClient authhttpclient;
	private RelativeLayout layout_base;
	/**
	 * Static, so the logo outlives this instance. onCreate sets it from the "GameLogo" extra. If
	 * that conversion throws, the value left by an earlier launch stays in place, and both layout
	 * builders fall back to the "game_AD" resource only when it is null.
	 */
	private static Bitmap img_GameLogo=null;
	/**
	 * Is the cap that AccountTextWatcher applies to the account field. Longer input is cut to this
	 * many characters.
	 */
	private static final int AccountMax=16;
	/**
	 * Is the cap that PasswordTextWatcher applies to the password field.
	 */
	private static final int AccoiuntPassMax=16;
	protected static final View v = null;
	int height;
	Bitmap oldpasswordf;
	Bitmap bbbbb;
	Bitmap cm;
	Bitmap am;
	public boolean accounttest=false;
	public boolean passwordtest=false;
	public boolean paswwordtesttwo=false;
	// ===========FB用==========
	private UiLifecycleHelper uiHelper;
	MissionObject missionobject;
	private Button FBloginButton;
	/**
	 * Holds the Facebook access token taken from the active session when the ids_for_business
	 * reply arrives. It is returned as the "fbtoken" extra.
	 */
	private String fbtoken;
	/**
	 * Is filled by the asynchronous /me request in getFbUerID and returned as the "fbuid" extra.
	 */
	private String fbUID;
	private FBUserDataCode fbUserDataCode;
	/**
	 * Is set by the Facebook button and cleared once the request chain starts. An opened session
	 * that arrives while it is false is closed instead of used.
	 */
	private boolean isFBButtonPress=false;
	/**
	 * Is replaced with a new object on each ids_for_business reply and filled by
	 * facebookJsonStringToList. SendFbStringJsonAyncTask is then built from it.
	 */
	private FbUserDataObj fbUserDataObj;
	private SendFbStringJsonAyncTask sendFbStringJsonAyncTask;
	/**
	 * Is created lazily by showProgress and reused for every later Facebook attempt.
	 */
	private ProgressDialog loadingProgress;
	private String token;
	// ===========FB用==========
	public String inputfastaccount="";
	public String inputfastpassword="";
	ImageView ninesdkpicture;
	ImageView imageTop;
	ImageView imageview;
	ImageView oldpassword;
	ImageView account;
	BitmapDrawable ad;
	/**
	 * Static, so each layout build replaces it. The watchers, the result callbacks and the
	 * saved-text helpers all act on whichever EditText was built last.
	 */
	static EditText inputaccount;
    static EditText inputpassword;
    /**
     * Is appended to the external storage root to form the screenshot folder, and is also passed
     * as the title when the image goes into MediaStore.
     */
    private String fileName="/image";
	Bitmap imageaccoutnfragme;
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		// requestWindowFeature must run before setContentView, which both layout builders call, so
		// it comes first here.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// ===========FB用==========
		uiHelper = new UiLifecycleHelper(this, callback);
	    uiHelper.onCreate(savedInstanceState);
	    // ===========FB用==========
	    Log.d("tag", "versionCode :" + AuthHttpClient.version);
		Intent intent=getIntent();
		// A missing or unreadable "GameLogo" extra is swallowed here, and the layout then uses
		// img_GameLogo as it stands.
		try{
			byte [] imgbytes = intent.getByteArrayExtra("GameLogo");
			img_GameLogo=UI_Images.transToBitMap(imgbytes);
		}catch(Exception e){
			
		}
		// Orientation is read only at creation, so the chosen layout stays until the activity is
		// created again.
		if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			CreateLoginUI();
		else
			createLandscapeLoginUI();
		// The HTTP client is made after the UI because its callbacks read the input fields.
		// SetDefaultText also needs inputaccount and inputpassword to exist already.
		CreateHttpClient();
		SetDefaultText();
		// Both layout builders assign FBloginButton, so this listener attaches to the button of
		// whichever layout was built.
		FBloginButton.setOnClickListener(onClickr);
	}
	
	// =========== FB用 ==========		
	private View.OnClickListener onClickr = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			isFBButtonPress = true;
			if (ensureOpenSession()) {					
					Session session = Session.getActiveSession();
					if (session != null
							&& (session.isOpened() || session.isClosed())) {
						onSessionStateChange(session, session.getState(), null);
					}
			}
		}
	};
	
	/**
	 * Returns true only when an active session is already open. Otherwise it starts opening one
	 * with login UI allowed and returns false, and the outcome arrives later through callback.
	 */
	public boolean ensureOpenSession() {
		if (Session.getActiveSession() == null
				|| !Session.getActiveSession().isOpened()) {
				Session.openActiveSession(this, true, callback);
			return false;
		}
		return true;
	}
	
	/**
	 * Receives status changes both from openActiveSession and from the lifecycle helper, and
	 * routes them all to onSessionStateChange.
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state,
				Exception exception) {
			onSessionStateChange(session, state, exception);
		}
	};
	
	/**
	 * Joins the strings in order with "|" between them and no trailing separator. For example,
	 * ["11","22","33"] gives "11|22|33", one element gives just that element, and an empty list
	 * gives "".
	 */
	private String facebookIdsToString(List<String> businessIDList) {

		StringBuilder builder = new StringBuilder();
		Iterator<String> iterator = businessIDList.iterator();

		while (iterator.hasNext()) {
			builder.append(iterator.next());
			if (iterator.hasNext()) {
				builder.append("|");
			}
		}
		return builder.toString();
	}
	
	/**
	 * Expects {"data":[{"id":…,"app":{"id":…}},…]}, and throws JSONException when a key is
	 * missing. On each entry it makes a new fbUserDataObj and stores the ids joined so far, so
	 * after the loop the field holds all of them. For example, ids 11 and 22 with app ids 5 and 6
	 * give "11|22" and "5|6". The parsed data reaches the caller through that field.
	 */
	private List<FbUserDataObj> facebookJsonStringToList(String response)
			throws JSONException {
		List<FbUserDataObj> fbuserdatalist = new ArrayList<FbUserDataObj>();
		List<String> businessIDList = new ArrayList<String>();
		List<String> appUidlist = new ArrayList<String>();
		JSONObject temp = new JSONObject(response);
		JSONArray myjsonArray = temp.getJSONArray("data");
		for (int i = 0; i < myjsonArray.length(); i++) {
			fbUserDataObj = new FbUserDataObj();
			JSONObject businessData = myjsonArray.getJSONObject(i);
			String businessID = businessData.getString("id");
			String appUID = businessData.getJSONObject("app").getString("id");
			businessIDList.add(businessID);
			appUidlist.add(appUID);
			String BusinessIDS=facebookIdsToString(businessIDList);
			String APPUID=facebookIdsToString(appUidlist);
			fbUserDataObj.setBusinessID(BusinessIDS);
			fbUserDataObj.setAppUid(APPUID);
		}
		return fbuserdatalist;
	}
	
	/**
	 * Acts only on an opened session. A tapped button starts the Facebook request chain, and any
	 * other opened session is closed. Closed or opening states fall through with no effect.
	 */
	private void onSessionStateChange(Session session, SessionState state, Exception exception) {
		if (state.isOpened() && isFBButtonPress) {
			// The dialog stays up until the auth listener or SetFinishFB hides it.
			showProgress();
			// The flag is cleared at once so that further status callbacks for the same session do
			// not send a second request.
			isFBButtonPress=false;
			// Runs in parallel with the ids_for_business request. fbUID is set by its own
			// callback, separately from the reply handled below.
			getFbUerID();
			new Request(session, "/me/ids_for_business", null, HttpMethod.GET,
					new Request.Callback() {
						@Override
						public void onCompleted(Response response) {
							// A fresh object is made here so that no ids from an earlier attempt
							// carry over. With an empty "data" array it is sent with no ids set.
							fbUserDataObj = new FbUserDataObj();
							// A reply with no raw body sends nothing onward.
							if (response.getRawResponse() != null) {
								// The token is read when the reply arrives, so the token passed
								// back to the caller belongs to the session that made this
								// request.
								fbtoken=Session.getActiveSession().getAccessToken();
								String userData = response.getRawResponse();
								try {
									facebookJsonStringToList(userData);
									sendFbStringJsonAyncTask = new SendFbStringJsonAyncTask(fbUserDataObj);
									sendFbStringJsonAyncTask.setOnFBAuthServiceListener(onFBAuthServiceListener);
									sendFbStringJsonAyncTask.execute();
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					}).executeAsync();
		} else if (state.isOpened() && !isFBButtonPress) {
			Session.getActiveSession().close();
			Session.getActiveSession().closeAndClearTokenInformation();
		}		
	}
	
	/**
	 * Sends an asynchronous /me request and stores the returned user id in fbUID when it
	 * completes.
	 */
	private void getFbUerID() {
		Session session = Session.getActiveSession();
		Request.newMeRequest(session, new Request.GraphUserCallback() {
		@Override
		public void onCompleted(GraphUser user, Response response) {
			fbUID = user.getId();
			}
		}).executeAsync();
	}
	
	/**
	 * Code 1 shows and saves the returned account and password, takes the screenshot, and then
	 * finishes. Code 2 finishes directly with the ids and tokens. Any other code shows
	 * "code,message", for example "3,…", and leaves the screen open.
	 */
	private SendFbStringJsonAyncTask.OnFBAuthServiceListener onFBAuthServiceListener = new SendFbStringJsonAyncTask.OnFBAuthServiceListener() {
		@Override
		public void onAuthServiceCompletion(int Code, String UID, String Account,String Password, String Token, String Msg) {
			if (Code == 1) {
				fbAccountPasswordEncrypt(Account, Password);
				takeScreenShot(UID, Token, fbUID, fbtoken);
			} else if(Code==2) {
				SetFinishFB(UID, Token, fbUID, fbtoken);
			} else {
				Toast.makeText(AuthClientActivity.this,
						Code + "," + Msg, Toast.LENGTH_SHORT).show();
			}
			hideProgress();
		}
	};
	
	/**
	 * Runs the account and password through Saveaccountandpassword.decrypt with the Facebook key
	 * and writes the results into the fields. The password is switched to plain display before the
	 * screenshot is taken, and the pair is stored as the Facebook credentials. If anything throws,
	 * the stack trace is printed and the later steps are skipped.
	 */
	private void fbAccountPasswordEncrypt(String Account, String Password) {
		try {
			String encryptAccount = Saveaccountandpassword.decrypt(Account, AuthHttpClient.FBencrypt_Key);
			String encryptPassword = Saveaccountandpassword.decrypt(Password, AuthHttpClient.FBencrypt_Key);
			inputaccount.setText(encryptAccount);
			inputpassword.setText(encryptPassword);
			inputpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			Saveaccountandpassword.saveFBaccountpassword(encryptAccount, encryptPassword, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Coming back from a stopped state reloads the saved account and password and masks the
		// password again.
		SetDefaultText();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// onResume, onPause, onDestroy, onSaveInstanceState and onActivityResult are all forwarded
		// to UiLifecycleHelper, which is how the Facebook SDK keeps session state in step with the
		// activity.
		uiHelper.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		uiHelper.onPause();		
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		uiHelper.onDestroy();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    uiHelper.onSaveInstanceState(outState);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    uiHelper.onActivityResult(requestCode, resultCode, data);
	    // Request code 1 comes from the registration, quick registration and password change
	    // screens. ResultType 1 fills, saves and logs in at once, and ResultType 2 only fills and
	    // saves. Any other type, a cancel or another request code puts the saved credentials back
	    // in the fields.
	    if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
		    try{
				Bundle bundle = data.getExtras();
				int ResultType = bundle.getInt("ResultType");
				if(ResultType == 1 ){
					String userid = bundle.getString("userid");
					String userpwd = bundle.getString("userpwd");
					// 10006 and 10009 are the ids both layouts give the account and password
					// EditTexts, so this lookup works in either orientation.
					EditText inputacc=(EditText) findViewById(10006);
					inputacc.setText(userid);
					EditText inputpwd=(EditText) findViewById(10009);
					inputpwd.setText(userpwd);
					saveaccountpassword(userid, userpwd);
					authhttpclient.Auth_UserLogin(userid, userpwd);
				}else if(ResultType == 2 ){
					String userid = bundle.getString("userid");
					String userpwd = bundle.getString("userpwd");
					EditText inputacc=(EditText) findViewById(10006);
					inputacc.setText(userid);
					EditText inputpwd=(EditText) findViewById(10009);
					inputpwd.setText(userpwd);
					saveaccountpassword(userid, userpwd);
				}else{
					SetAccountTextFromSave();
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}else{
			SetAccountTextFromSave();
		}
	}
	
	/**
	 * Returns userid, uid and token to the caller as RESULT_OK extras and closes the screen.
	 */
	private void SetFinish(String thisuserid,String thisuid,String token){
		Intent resultdata=new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("userid", thisuserid);
		bundle.putString("uid", thisuid);
		bundle.putString("token", token);
		resultdata.putExtras(bundle);
		setResult(Activity.RESULT_OK, resultdata);
		this.finish();
	}
	
	/**
	 * Returns the auth uid and token together with the Facebook uid and token, and hides the
	 * dialog before finishing.
	 */
	private void SetFinishFB(String UID, String token, String fbUID, String fbtoken) {
		Intent resultdata=new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("uid",UID);
		bundle.putString("token",token);
		bundle.putString("fbuid",fbUID);
		bundle.putString("fbtoken",fbtoken);
		resultdata.putExtras(bundle);
		setResult(Activity.RESULT_OK, resultdata);
		hideProgress();
		Toast.makeText(this, ThailandText.startgame, Toast.LENGTH_SHORT).show();
		this.finish();
	}
	
	/**
	 * Captures the root view through its drawing cache, writes it as AccountImage.png under the
	 * external fileName folder, adds it to MediaStore and broadcasts a media scan for the file.
	 * The capture is taken right after fbAccountPasswordEncrypt has shown the decrypted account
	 * and password. Any failure is only logged, and SetFinishFB runs either way.
	 */
	private void takeScreenShot(String UID, String token, String fbUID, String fbtoken) {
		View v = layout_base.getRootView();   			
		v.setDrawingCacheEnabled(true);
		Bitmap bm = v.getDrawingCache();
			try {
				String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;      			
				File dir = new File(file_path);
				if(!dir.exists())
						dir.mkdirs();
				File file = new File(dir, "AccountImage.png");
				FileOutputStream fOut = new FileOutputStream(file);      			
				// PNG is lossless, so Bitmap.compress ignores the quality value of 85 here.
				bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
				fOut.flush();
				fOut.close();				
				MediaStore.Images.Media.insertImage(getContentResolver(), bm, fileName, null);				
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));				
				Toast.makeText(this, ThailandText.SaveImgToAlbum, Toast.LENGTH_LONG).show();	
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Tag", "takeScreenShot err!!!!!!!!!!!!");
			}
			SetFinishFB(UID, token, fbUID, fbtoken);
	}
	
	/**
	 * Cuts the account field to AccountMax characters. The watcher removes itself before calling
	 * setText, because setText would otherwise call afterTextChanged again. For example, pasting
	 * 20 characters keeps the first 16 and puts the cursor at 16. Shorter text keeps the cursor
	 * where it was.
	 */
	private TextWatcher AccountTextWatcher=new TextWatcher() {
    	// Is the cursor end captured at the start of each callback, so the caret can be put back
    	// after the text is handled.
    	private int editEnd;
		@Override
		public void afterTextChanged(Editable s) {
			editEnd = inputaccount.getSelectionEnd();
			inputaccount.removeTextChangedListener(AccountTextWatcher);
			Editable thistxt = inputaccount.getText();  
	    	int len;  	
	        len = thistxt.length();  
	        
	        if(len > AccountMax){  
	            CharSequence thisvalue = thistxt.subSequence(0,AccountMax);  
	            inputaccount.setText(thisvalue);
	            inputaccount.setSelection(AccountMax);  
	        }else{
	        	inputaccount.setSelection(editEnd);
	        } 	
	        inputaccount.addTextChangedListener(AccountTextWatcher);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
	        //do nothing.
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {

		}

    };
    /**
     * Works the same way as AccountTextWatcher but on the password field, with AccoiuntPassMax as
     * the cap.
     */
    private TextWatcher PasswordTextWatcher=new TextWatcher() {
    	private int editEnd;
		@Override
		public void afterTextChanged(Editable s) {
			
			editEnd = inputpassword.getSelectionEnd();
			inputpassword.removeTextChangedListener(PasswordTextWatcher);
			Editable thistxt = inputpassword.getText();  
	    	int len;  	
	        len = thistxt.length();  
	        if(len > AccoiuntPassMax){  
	            CharSequence thisvalue = thistxt.subSequence(0,AccoiuntPassMax);  
	            inputpassword.setText(thisvalue);
	            inputpassword.setSelection(AccoiuntPassMax);  
	        }else{
	        	inputpassword.setSelection(editEnd);
	        } 	
	        inputpassword.addTextChangedListener(PasswordTextWatcher);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
	        
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {

		}

    };
	/**
	 * Masks the password characters.
	 */
	public void SetPasswordBlock(){
		inputpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}
	
	/**
	 * Shows the password as plain text.
	 */
	public void SetPasswordShow(){
		inputpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
	}
	
	/**
	 * Builds the portrait layout. Sizes and margins come from the Uidata resize helpers or from dp
	 * conversion. The numeric ids let the RelativeLayout rules point at sibling views, and they
	 * let findViewById locate the two input fields later.
	 */
	public void CreateLoginUI(){
		layout_base=new RelativeLayout(this);
		RelativeLayout.LayoutParams param_base=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layout_base.setPadding(0, 0, 0, 0); 
		layout_base.setLayoutParams( param_base);
		final ImageView image_background=new ImageView(this);
		image_background.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_bg"));
		image_background.setScaleType(ImageView.ScaleType.FIT_XY);
		RelativeLayout.LayoutParams param_background=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		param_background.addRule(RelativeLayout.CENTER_VERTICAL);
		image_background.setLayoutParams(param_background);	
		image_background.setId(10000);
		layout_base.addView(image_background);
		
		ImageView image_toplogo = new ImageView(this);
		image_toplogo.setImageBitmap(ResourceImage.getImageFromResource(this, "LOGO"));
		RelativeLayout.LayoutParams param_toplogo = new RelativeLayout.LayoutParams(Uidata.ResizeWidthByDevice(this,180), Uidata.ResizeHeightByDevice(this,210));
		param_toplogo.setMargins(0,(int) DppxExchang.dpToPx(this, 20), 0, 0);
		param_toplogo.addRule(RelativeLayout.CENTER_HORIZONTAL);
		image_toplogo.setLayoutParams(param_toplogo);
		image_toplogo.setId(10001);
		layout_base.addView(image_toplogo);
		
		
		final ImageView image_toptitle=new ImageView(this);
		image_toptitle.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_title01"));
		RelativeLayout.LayoutParams param_toptitle= Uidata.GetOfferWallUILayoutParam(ImageName.img_imagetop,this);
		image_toptitle.setLayoutParams(param_toptitle);
		// The rule is added after setLayoutParams, but it is the same params object, so it still
		// applies at the next layout pass.
		param_toptitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
		image_toptitle.setId(10002);
		layout_base.addView(image_toptitle);
		
	
		final ImageView image_gamelogo=new ImageView(this);
		if(img_GameLogo!=null)
			image_gamelogo.setImageBitmap(img_GameLogo);
		else
			image_gamelogo.setImageBitmap(ResourceImage.getImageFromResource(this,"game_AD"));
		RelativeLayout.LayoutParams param_gamelogo= Uidata.GetOfferWallUILayoutParam(ImageName.inputaccountnineplaypicture,this);
		param_gamelogo.addRule(RelativeLayout.BELOW,image_toptitle.getId());
		param_gamelogo.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		param_gamelogo.setMargins(0, (int)DppxExchang.dpToPx(this, 20), 0, 0);
		image_gamelogo.setLayoutParams(param_gamelogo);
		image_gamelogo.setScaleType(ScaleType.FIT_CENTER);
		image_gamelogo.setId(10003);
		layout_base.addView(image_gamelogo);
		
		//============================按鈕LAYOUT============================================
		
		RelativeLayout layout_login=new RelativeLayout(this);
		RelativeLayout.LayoutParams param_layoutlogin=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout_login.setLayoutParams(param_layoutlogin);
		param_layoutlogin.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout_login.setId(19);
		layout_base.addView(layout_login);
		
		
		// ======== layout_btnloginrow ========
		LinearLayout loginLayout = new LinearLayout(this);
		LinearLayout.LayoutParams Params_loginLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Uidata.ResizeHeightByDevice(AuthClientActivity.this,210));
				
		loginLayout.setOrientation(LinearLayout.HORIZONTAL);
		loginLayout.setGravity(Gravity.BOTTOM);
		Params_loginLayout.setMargins(0, 0, 0, Uidata.ResizeHeightByDevice(AuthClientActivity.this,100));
		loginLayout.setLayoutParams(Params_loginLayout);
		loginLayout.setId(20);
		layout_login.addView(loginLayout);
		
		ImageView btn_login=new ImageView(this);
		btn_login.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_loginBtn"));
		// The login and Facebook buttons both have weight 1.0, so they split the row width
		// equally.
		LinearLayout.LayoutParams params_loginbtn=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);					
		btn_login.setLayoutParams(params_loginbtn);
		btn_login.setScaleType(ScaleType.FIT_XY);
		params_loginbtn.setMargins(Uidata.ResizeWidthByDevice(AuthClientActivity.this,27), 0, 0, Uidata.ResizeHeightByDevice(AuthClientActivity.this,32));
		btn_login.setId(16);
		
		loginLayout.addView(btn_login);
		
		btn_login.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				presslogin();
			}
		});
		
		// ======= FBloginBtn ==========	
		FBloginButton = new Button(this);
		Drawable FBloginBtn_image = new BitmapDrawable(getResources(), ResourceImage.getImageFromResource(this,"sdk_loginBtn_FB"));
		FBloginButton.setBackgroundDrawable(FBloginBtn_image);
		LinearLayout.LayoutParams params_FBloginBtn = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
		FBloginButton.setLayoutParams(params_FBloginBtn);
		// The negative left margin pulls the Facebook button toward the login button.
		params_FBloginBtn.setMargins(Uidata.ResizeWidthByDevice(AuthClientActivity.this,-20), 0, Uidata.ResizeWidthByDevice(AuthClientActivity.this,27), Uidata.ResizeHeightByDevice(AuthClientActivity.this,32));
		FBloginButton.setId(10017);
		loginLayout.addView(FBloginButton);
		RelativeLayout layout_account=new RelativeLayout(this);
		RelativeLayout.LayoutParams param_layoutaccount=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout_account.setLayoutParams(param_layoutaccount);
		param_layoutaccount.addRule(RelativeLayout.BELOW, image_gamelogo.getId());
		param_layoutaccount.setMargins(0,(int)DppxExchang.dpToPx(this, 20), 0, 0);
		layout_account.setId(22);
		layout_base.addView(layout_account);
		
		ImageView image_accountbox=new ImageView(this);
		image_accountbox.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_InputBox_natural"));
		RelativeLayout.LayoutParams param_accountbox = new RelativeLayout.LayoutParams(Uidata.ResizeWidthByDevice(this,900), Uidata.ResizeHeightByDevice(this,180));	
		param_accountbox.setMargins(Uidata.ResizeWidthByDevice(this,100), 0, 0, 0);
		image_accountbox.setLayoutParams(param_accountbox);
		image_accountbox.setId(10004);
		layout_account.addView(image_accountbox);             
		
		ImageView account = new ImageView(this);
		account.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_textAccount"));
		RelativeLayout.LayoutParams imageaccount = new RelativeLayout.LayoutParams(Uidata.ResizeWidthByDevice(this,160), Uidata.ResizeHeightByDevice(this,70));
		imageaccount.setMargins(Uidata.ResizeWidthByDevice(this,30),Uidata.ResizeHeightByDevice(this,60), 0, 0);
		imageaccount.addRule(RelativeLayout.ALIGN_LEFT,image_accountbox.getId());
		account.setLayoutParams(imageaccount);
		account.setId(10005);
		layout_account.addView(account);
		
		// Uses a single line with no background, so the sdk_InputBox_natural image behind it acts
		// as the visible frame.
		inputaccount=new EditText(this);  
		inputaccount.setHint(ThailandText.accountString);
		inputaccount.setTextSize(22);
		inputaccount.setMaxWidth(Uidata.ResizeWidthByDevice(this,800));
		RelativeLayout.LayoutParams params_inputaccoutn = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,Uidata.ResizeHeightByDevice(this,150));
		params_inputaccoutn.addRule(RelativeLayout.ABOVE,btn_login.getId());
		params_inputaccoutn.addRule(RelativeLayout.RIGHT_OF,account.getId());
		params_inputaccoutn.addRule(RelativeLayout.ALIGN_BOTTOM,image_accountbox.getId());
		params_inputaccoutn.setMargins(Uidata.ResizeWidthByDevice(this,10),Uidata.ResizeHeightByDevice(this,20), 0, Uidata.ResizeHeightByDevice(this,0));
		inputaccount.setLayoutParams(params_inputaccoutn); 
		inputaccount.setTextColor(Color.BLACK);
		inputaccount.setSingleLine(true);
		inputaccount.setBackgroundResource(0);
		inputaccount.addTextChangedListener(AccountTextWatcher);
		// This id is the one that onActivityResult and SetAccountTextFromSave look up.
		inputaccount.setId(10006);
		layout_account.addView(inputaccount);
		
		ImageView passwordfragme=new ImageView(this);
		passwordfragme.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_InputBox_natural"));
		RelativeLayout.LayoutParams param_passwordfragme = new RelativeLayout.LayoutParams(Uidata.ResizeWidthByDevice(this,600), Uidata.ResizeHeightByDevice(this,120));
		param_passwordfragme.addRule(RelativeLayout.BELOW, image_accountbox.getId());
		param_passwordfragme.addRule(RelativeLayout.ALIGN_LEFT,image_accountbox.getId());
		passwordfragme.setScaleType(ScaleType.FIT_XY);
		passwordfragme.setLayoutParams(param_passwordfragme);
		passwordfragme.setId(10007);
		layout_account.addView(passwordfragme);
		

		
		ImageView img_password = new ImageView(this);
		img_password.setMaxWidth(Uidata.ResizeWidthByDevice(this,800));
		img_password.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_textPassword"));
		RelativeLayout.LayoutParams imapassword = new RelativeLayout.LayoutParams(Uidata.ResizeWidthByDevice(this,160),Uidata.ResizeHeightByDevice(this,60));
		imapassword.addRule(RelativeLayout.BELOW,account.getId());
		imapassword.addRule(RelativeLayout.ALIGN_LEFT,account.getId());
		imapassword.addRule(RelativeLayout.ALIGN_BOTTOM,passwordfragme.getId());
		imapassword.setMargins(0,Uidata.ResizeHeightByDevice(this,30), 0, 0);
		img_password.setLayoutParams(imapassword);
		img_password.setId(10008);
		layout_account.addView(img_password);
		
		// Starts masked. SetPasswordShow and fbAccountPasswordEncrypt can switch the field to
		// plain text.
		inputpassword=new EditText(this);  
		inputpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
		inputpassword.setHint(ThailandText.passwordString);
		inputpassword.setTextSize(22);
		inputpassword.setTextColor(Color.BLACK);
		inputpassword.setSingleLine(true);
		inputpassword.setBackgroundResource(0);
		inputpassword.addTextChangedListener(PasswordTextWatcher);
		RelativeLayout.LayoutParams params_passwrod = new RelativeLayout.LayoutParams(Uidata.ResizeWidthByDevice(this,390), Uidata.ResizeHeightByDevice(this,220));
		
		params_passwrod.addRule(RelativeLayout.BELOW , image_accountbox.getId());
		params_passwrod.addRule(RelativeLayout.RIGHT_OF , img_password.getId());
		params_passwrod.addRule(RelativeLayout.ALIGN_BOTTOM,passwordfragme.getId());
		params_passwrod.setMargins(0,0, 0, Uidata.ResizeHeightByDevice(this,-45) );
		inputpassword.setLayoutParams(params_passwrod);
		// This id is the one that onActivityResult and SetAccountTextFromSave look up.
		inputpassword.setId(10009);
		layout_account.addView(inputpassword);
		//////////=============================密碼重設按鈕===============
		ImageView change_password = new ImageView(this);
		change_password.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_btnChangePassword"));
		RelativeLayout.LayoutParams Changepassword = new RelativeLayout.LayoutParams(Uidata.ResizeWidthByDevice(this,300), Uidata.ResizeHeightByDevice(this,250));
		Changepassword.addRule(RelativeLayout.BELOW, image_accountbox.getId());
		Changepassword.addRule(RelativeLayout.ALIGN_BOTTOM,passwordfragme.getId());
		Changepassword.addRule(RelativeLayout.ALIGN_RIGHT,image_accountbox.getId());
		change_password.setLayoutParams(Changepassword);
		change_password.setId(10010);
		// Each sub-screen is started with request code 1, which is the only code onActivityResult
		// treats as a returned result.
		change_password.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View v) {
        		Intent intent=new Intent();
        		intent.setClass(AuthClientActivity.this,Changepassword.class);
        		startActivityForResult(intent,1);
			}
		});
		layout_account.addView(change_password);	
		
		////////////=============遊客註冊按鈕==========================================
		ImageView Fastregistration = new ImageView(this);
		Fastregistration.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_btnFastRegister"));
		RelativeLayout.LayoutParams params_fastregisteration = new RelativeLayout.LayoutParams(Uidata.ResizeWidthByDevice(this,400), Uidata.ResizeHeightByDevice(this,160));
		params_fastregisteration.addRule(RelativeLayout.BELOW, passwordfragme.getId());
		params_fastregisteration.addRule(RelativeLayout.ALIGN_RIGHT,passwordfragme.getId());
		Fastregistration.setLayoutParams(params_fastregisteration);
		Fastregistration.setId(10012);
		Fastregistration.setOnClickListener(new OnClickListener() {		
        	@Override
			public void onClick(View v) {
        		Intent intent=new Intent();
        		intent.setClass(AuthClientActivity.this,Fastregistration.class);
        		startActivityForResult(intent,1);
			}
		});
		layout_account.addView(Fastregistration);	
		
		///////==========================註冊按鈕======================================================		
		ImageView registration = new ImageView(this);
		registration.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_btnRegister"));
		RelativeLayout.LayoutParams params_registeration = new RelativeLayout.LayoutParams(Uidata.ResizeWidthByDevice(this,300),Uidata.ResizeHeightByDevice(this,160));
		params_registeration.addRule(RelativeLayout.ALIGN_RIGHT,change_password.getId());
		params_registeration.addRule(RelativeLayout.RIGHT_OF,Fastregistration.getId());
		params_registeration.addRule(RelativeLayout.ALIGN_BOTTOM,Fastregistration.getId());
		registration.setLayoutParams(params_registeration);
		registration.setId(10013);
		
		registration.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View v) {
        		Intent intent=new Intent();
        		intent.setClass(AuthClientActivity.this,Registration.class);
        		startActivityForResult(intent,1);
        		
				
			}
		});
		layout_account.addView(registration);
	
		// Only the final tree is attached here. Views added before this point take no part in
		// layout until then.
		setContentView(layout_base);
	}	
	
	/**
	 * Builds the same controls as CreateLoginUI, arranged for landscape and sized through
	 * Uidata.getSuitableLayoutParams and getSuitableMargin. It keeps the same ids for the input
	 * fields, so the lookups by id work unchanged.
	 */
	private void createLandscapeLoginUI(){
		layout_base=new RelativeLayout(this);
		RelativeLayout.LayoutParams param_base=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layout_base.setLayoutParams(param_base);				
		ImageView image_background = new ImageView(this);
		image_background.setImageBitmap(ResourceImage.getImageFromResourceJpg(this, "bg"));
		image_background.setScaleType(ImageView.ScaleType.FIT_XY);
		RelativeLayout.LayoutParams param_background = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		param_background.addRule(RelativeLayout.CENTER_VERTICAL);
		image_background.setLayoutParams(param_background);
		image_background.setId(10015);
		layout_base.addView(image_background);
		// =============按鈕LAYOUT============================================	
		RelativeLayout layout_login = new RelativeLayout(this);
		RelativeLayout.LayoutParams param_layoutlogin = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout_login.setLayoutParams(param_layoutlogin);
		param_layoutlogin.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout_login.setId(19);
		layout_base.addView(layout_login);				
		// ====== layout_btnloginrow ========
		LinearLayout loginLayout = new LinearLayout(this);
		LinearLayout.LayoutParams Params_loginLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Uidata.ResizeHeightByDevice(AuthClientActivity.this,400));
		loginLayout.setOrientation(LinearLayout.HORIZONTAL);
		loginLayout.setGravity(Gravity.BOTTOM);
		loginLayout.setLayoutParams(Params_loginLayout);
		loginLayout.setId(20);
		layout_login.addView(loginLayout);			
		// ====== LoginBtn ========
		ImageButton btn_login = new ImageButton(this);
		// A transparent background leaves only the button bitmap visible.
		btn_login.setBackgroundColor(Color.alpha(0));
		btn_login.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_loginBtn"));
		LinearLayout.LayoutParams params_loginbtn = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
		btn_login.setScaleType(ImageView.ScaleType.FIT_XY);
		btn_login.setId(10016);
		// The negative margins pull the login button toward its neighbours and the bottom edge.
		params_loginbtn.setMargins(Uidata.ResizeWidthByDevice(AuthClientActivity.this, 15),Uidata.ResizeHeightByDevice(AuthClientActivity.this, -35), Uidata.ResizeWidthByDevice(AuthClientActivity.this, -10),Uidata.ResizeHeightByDevice(AuthClientActivity.this, -20));
		btn_login.setLayoutParams(params_loginbtn); 
		loginLayout.addView(btn_login);
		btn_login.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				presslogin();
			}
		});					
		// ======= FBloginBtn ==========
		FBloginButton = new Button(this);
		Drawable FBloginBtn_image = new BitmapDrawable(getResources(),ResourceImage.getImageFromResource(this,"sdk_loginBtn_FB"));
		FBloginButton.setBackgroundDrawable(FBloginBtn_image);
		LinearLayout.LayoutParams params_FBloginBtn = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
		FBloginButton.setLayoutParams(params_FBloginBtn);
		params_FBloginBtn.setMargins(Uidata.ResizeWidthByDevice(AuthClientActivity.this,-20), 0,Uidata.ResizeWidthByDevice(AuthClientActivity.this,60), Uidata.ResizeHeightByDevice(AuthClientActivity.this,45));
		loginLayout.addView(FBloginButton);
		final ImageView image_gamelogo=new ImageView(this);// 遊戲LOGO
		if(img_GameLogo!=null)
			image_gamelogo.setImageBitmap(img_GameLogo);
		else
			image_gamelogo.setImageBitmap(ResourceImage.getImageFromResource(this,"game_AD"));
		RelativeLayout.LayoutParams param_gamelogo= Uidata.getSuitableLayoutParams(this,300,180);
		param_gamelogo.addRule(RelativeLayout.ALIGN_LEFT,btn_login.getId());
		param_gamelogo.addRule(RelativeLayout.CENTER_VERTICAL);
		param_gamelogo.leftMargin = Uidata.getSuitableMargin(this,24);
		image_gamelogo.setLayoutParams(param_gamelogo);
		image_gamelogo.setId(10003);
		layout_base.addView(image_gamelogo);			
	
		ImageView image_toptitle=new ImageView(this);
		image_toptitle.setImageBitmap(ResourceImage.getImageFromResource(this,"login_title"));
		image_toptitle.setScaleType(ScaleType.FIT_XY);
		RelativeLayout.LayoutParams param_toptitle= Uidata.getSuitableLayoutParams(this,150,25);
		param_toptitle.topMargin =Uidata.getSuitableMargin(this, 75);
		param_toptitle.leftMargin =Uidata.getSuitableMargin(this, 470);
		image_toptitle.setLayoutParams(param_toptitle);
		image_toptitle.setId(10002);
		layout_base.addView(image_toptitle);
		
		ImageView image_accountbox=new ImageView(this);
		image_accountbox.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_InputBox_natural"));
		image_accountbox.setScaleType(ScaleType.FIT_XY);
		RelativeLayout.LayoutParams param_accountbox = Uidata.getSuitableLayoutParams(this,385,54);
		param_accountbox.addRule(RelativeLayout.RIGHT_OF, image_gamelogo.getId());
		param_accountbox.addRule(RelativeLayout.BELOW,image_toptitle.getId());
		param_accountbox.leftMargin =Uidata.getSuitableMargin(this, 30);
		param_accountbox.topMargin = Uidata.getSuitableMargin(this, 15);
		image_accountbox.setLayoutParams(param_accountbox);
		image_accountbox.setId(10004);
		layout_base.addView(image_accountbox);   
		
		ImageView account = new ImageView(this);
		account.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_textAccount"));
		RelativeLayout.LayoutParams imageaccount =  Uidata.getSuitableLayoutParams(this,75,30);
		imageaccount.addRule(RelativeLayout.ALIGN_LEFT,image_accountbox.getId());
		imageaccount.addRule(RelativeLayout.ALIGN_TOP,image_accountbox.getId());
		imageaccount.leftMargin =Uidata.getSuitableMargin(this, 30);
		imageaccount.topMargin = Uidata.getSuitableMargin(this, 12);
		account.setLayoutParams(imageaccount);
		account.setId(10005);
		layout_base.addView(account);
		inputaccount=new EditText(this);  
		inputaccount.setHint(ThailandText.accountString);
		// IME_FLAG_NO_EXTRACT_UI keeps the keyboard from replacing the screen with a full-screen
		// editor in landscape.
		inputaccount.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		inputaccount.setTextSize(18);
		inputaccount.setHorizontallyScrolling(true);
		RelativeLayout.LayoutParams params_inputaccoutn =  Uidata.getSuitableLayoutParams(this,265,80);
		params_inputaccoutn.addRule(RelativeLayout.RIGHT_OF, account.getId());
		params_inputaccoutn.addRule(RelativeLayout.BELOW,image_toptitle.getId());
		params_inputaccoutn.topMargin =Uidata.getSuitableMargin(this, 4);
		inputaccount.setLayoutParams(params_inputaccoutn); 
		inputaccount.setSingleLine(true);
		inputaccount.setBackgroundResource(0);
		inputaccount.addTextChangedListener(AccountTextWatcher);
		inputaccount.setId(10006);
		layout_base.addView(inputaccount);		
							
		ImageView passwordfragme = new ImageView(this);
		passwordfragme.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_InputBox_natural"));
		RelativeLayout.LayoutParams param_passwordfragme = Uidata.getSuitableLayoutParams(this,385,54);
		param_passwordfragme.addRule(RelativeLayout.BELOW, image_accountbox.getId());
		param_passwordfragme.addRule(RelativeLayout.ALIGN_LEFT,image_accountbox.getId());
		param_passwordfragme.topMargin =Uidata.getSuitableMargin(this,15);
		passwordfragme.setLayoutParams(param_passwordfragme);
		passwordfragme.setId(10007);
		passwordfragme.setScaleType(ScaleType.FIT_XY);
		layout_base.addView(passwordfragme);
		ImageView img_password = new ImageView(this);
		img_password.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_textPassword"));
		RelativeLayout.LayoutParams imapassword = Uidata.getSuitableLayoutParams(this,75,30);
		imapassword.addRule(RelativeLayout.ALIGN_LEFT, account.getId());
		imapassword.addRule(RelativeLayout.ALIGN_TOP,passwordfragme.getId());
		imapassword.topMargin =Uidata.getSuitableMargin(this,12);
		img_password.setLayoutParams(imapassword);
		img_password.setId(10008);
		layout_base.addView(img_password);		

		inputpassword = new EditText(this);
		inputpassword.setHint(ThailandText.passwordString);
		inputpassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		inputpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
		// With single-line mode, a password too long for the field is shown cut off with an
		// ellipsis at the end.
		inputpassword.setEllipsize(TruncateAt.END);
		inputpassword.setSingleLine(true);
		inputpassword.setBackgroundResource(0);
		inputpassword.setTextSize(18);
		inputpassword.addTextChangedListener(PasswordTextWatcher);
		RelativeLayout.LayoutParams params_passwrod = Uidata.getSuitableLayoutParams(this,170,80);
		params_passwrod.addRule(RelativeLayout.ALIGN_LEFT, inputaccount.getId());
		params_passwrod.addRule(RelativeLayout.BELOW , image_accountbox.getId());
		params_passwrod.topMargin =Uidata.getSuitableMargin(this,4);
		inputpassword.setLayoutParams(params_passwrod);
		inputpassword.setId(10009);				
		inputpassword.addTextChangedListener(PasswordTextWatcher);
		layout_base.addView(inputpassword);				
		ImageView Fastregistration = new ImageView(this);
		Fastregistration.setScaleType(ScaleType.FIT_XY);
		Fastregistration.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_btnFastRegister"));
		RelativeLayout.LayoutParams params_fastregisteration =Uidata.getSuitableLayoutParams(this,120,45);
		params_fastregisteration.addRule(RelativeLayout.BELOW, passwordfragme.getId());
		params_fastregisteration.addRule(RelativeLayout.ALIGN_LEFT,passwordfragme.getId());
		params_fastregisteration.leftMargin = Uidata.getSuitableMargin(this,30);
		params_fastregisteration.topMargin = Uidata.getSuitableMargin(this,20);
		Fastregistration.setLayoutParams(params_fastregisteration);
		Fastregistration.setId(10012);
		layout_base.addView(Fastregistration);
		Fastregistration.setOnClickListener(new OnClickListener() {		
        	@Override
			public void onClick(View v) {
        		Intent intent=new Intent();
        		intent.setClass(AuthClientActivity.this,Fastregistration.class);
        		startActivityForResult(intent,1);
			}
		});
		ImageView registration = new ImageView(this);
		registration.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_btnRegister"));
		RelativeLayout.LayoutParams params_registeration = Uidata.getSuitableLayoutParams(this,120,45);
		params_registeration.addRule(RelativeLayout.BELOW, passwordfragme.getId());
		params_registeration.addRule(RelativeLayout.ALIGN_RIGHT,passwordfragme.getId());
		params_registeration.rightMargin = Uidata.getSuitableMargin(this,20);
		params_registeration.topMargin = Uidata.getSuitableMargin(this,20);
		registration.setLayoutParams(params_registeration);
		registration.setId(10013);
		layout_base.addView(registration);

		registration.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AuthClientActivity.this,Registration.class);
				startActivityForResult(intent, 1);
			}
		});
		
		ImageView change_password = new ImageView(this);
		change_password.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_btnChangePassword"));
		RelativeLayout.LayoutParams Changepassword = Uidata.getSuitableLayoutParams(this,120,45);
		Changepassword.addRule(RelativeLayout.ALIGN_RIGHT,passwordfragme.getId());
		Changepassword.addRule(RelativeLayout.ALIGN_TOP,passwordfragme.getId());
		Changepassword.topMargin = Uidata.getSuitableMargin(this,5);
		Changepassword.rightMargin = Uidata.getSuitableMargin(this,20);
		change_password.setLayoutParams(Changepassword);
		change_password.setId(10010);
		layout_base.addView(change_password);
		change_password.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AuthClientActivity.this,Changepassword.class);
				startActivityForResult(intent, 1);
			}
		});
		// Attaches the landscape tree as the content view.
		setContentView(layout_base);
}	
	/**
	 * Registers the handler for login results. Code 1 toasts the start message, saves the current
	 * field text and uid, and finishes. The listed negative codes show their fixed messages, and
	 * any other code shows the server message.
	 */
	private void CreateHttpClient(){
		authhttpclient=new AuthHttpClient(this);
		authhttpclient.AuthEventListener(new OnAuthEventListener() {
			public void onProcessDoneEvent(int Code,String Message, Long uid,String Account,String token) {
				switch (Code) {
				case 1:
					Toast.makeText(AuthClientActivity.this, ThailandText.startgame, Toast.LENGTH_LONG).show();
					// The saved values and the returned userid are read from the fields as they
					// are now, not from the values that were sent.
					saveaccountpassword(inputaccount.getText().toString(), inputpassword.getText().toString());
					Saveaccountandpassword.saveUserUid(Long.toString(uid), AuthClientActivity.this);
					SetFinish(inputaccount.getText().toString(),uid.toString(), token);
					break;
				case -2:
					Toast.makeText(AuthClientActivity.this,ThailandText.ActandPawLengthError, Toast.LENGTH_LONG).show();
					break;
				case -4:
					Toast.makeText(AuthClientActivity.this,ThailandText.acorpwismistake, Toast.LENGTH_LONG).show();
					break;
				case -10:
					Toast.makeText(AuthClientActivity.this, ThailandText.Accountsuspended, Toast.LENGTH_LONG).show();
					break;
				case -11:
					Toast.makeText(AuthClientActivity.this, ThailandText.Accountdisabled, Toast.LENGTH_LONG).show();
					break;
				case -97:
					Toast.makeText(AuthClientActivity.this, ThailandText.codeerror, Toast.LENGTH_LONG).show();
					break;
				case -98:
					Toast.makeText(AuthClientActivity.this, ThailandText.Systemerror, Toast.LENGTH_LONG).show();
					break;
				case -99:
					Toast.makeText(AuthClientActivity.this, ThailandText.Applicationerror, Toast.LENGTH_LONG).show();
					break;
				case -1:
					Toast.makeText(AuthClientActivity.this, "appid Error", Toast.LENGTH_LONG).show();
					break;
				default:
					Toast.makeText(AuthClientActivity.this, Message, Toast.LENGTH_SHORT).show();
					break;
				}
			}
		});	
	}
	/**
	 * Stops with a toast when a field's text equals the hint string. Otherwise it sends the raw
	 * field text, which may be empty, to Auth_UserLogin, and the reply comes back through the
	 * handler set in CreateHttpClient.
	 */
	public void presslogin(){
		String accid=inputaccount.getText().toString();
		String accpwd=inputpassword.getText().toString();
		if(accid.equals(ThailandText.accountString)){
			Toast.makeText(this, ThailandText.accountString, Toast.LENGTH_LONG).show();
		}else if(accpwd.equals(ThailandText.passwordString)){
			Toast.makeText(this, ThailandText.passwordString, Toast.LENGTH_LONG).show();
		}else{
			authhttpclient.Auth_UserLogin(accid, accpwd);			
		}
	}
	/**
	 * Saves only when both values are non-empty, so a blank field never overwrites a stored pair.
	 */
	public void saveaccountpassword(String accid,String accpwd){
		if(accid.length()>0&&accpwd.length()>0){
			Saveaccountandpassword.saveaccountpassword(accid,accpwd, this);
		}	
	}
	/**
	 * Writes both values into the current fields. The text watchers then cut each one to 16
	 * characters.
	 */
	public void GetaccountandpasswordString(String accid,String accpwd){
		inputaccount.setText(accid);
		inputpassword.setText(accpwd);
	}
	/**
	 * Fills the fields by id from storage. If a lookup fails, the exception is swallowed and the
	 * fields are left as they were.
	 */
	private void SetAccountTextFromSave(){
		String saveacc=Saveaccountandpassword.GetaccountString(this);
		String savepwd=Saveaccountandpassword.GetpasswordString(this);
		try{
			EditText inputacc=(EditText) findViewById(10006);
			inputacc.setText(saveacc);
			EditText inputpwd=(EditText) findViewById(10009);
			inputpwd.setText(savepwd);
		}catch(Exception e){
			
		}
		
	}
	
	/**
	 * Fills and masks the fields only when both a saved account and a saved password exist. With
	 * either one empty, the fields keep their current contents.
	 */
	private void SetDefaultText(){
		String saveacc=Saveaccountandpassword.GetaccountString(this);
		String savepwd=Saveaccountandpassword.GetpasswordString(this);
		if(saveacc.length()>0&&savepwd.length()>0){
			GetaccountandpasswordString(saveacc,savepwd);
			SetPasswordBlock();
		}		
	}
	
	/**
	 * For each signing certificate of the named package, computes a SHA digest and Base64-encodes
	 * it. This is the key hash format that Facebook login compares against the app's settings.
	 */
	public void getFbKeyHashes() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					"com.aldatia.authclient",
					PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
			}
		} catch (NameNotFoundException e1) {
			e1.printStackTrace();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
			
	/**
	 * Creates the dialog on first use and then shows the same instance every time.
	 */
	private void showProgress() {
		if (loadingProgress == null) {
			loadingProgress = new ProgressDialog(this);
			loadingProgress.setMessage("Loading");
		}
		loadingProgress.show();
	}
		
	/**
	 * Does nothing when no dialog has been created yet, so it can be called before showProgress.
	 */
	private void hideProgress() {
			if (loadingProgress != null) {
				loadingProgress.dismiss();
			}
	}	

}
