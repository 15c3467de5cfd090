/*
 * Builds a sign-up screen entirely in code, choosing a portrait or a landscape layout from the
 * current orientation, each with account, password and confirm-password fields, a return button,
 * an OK button and a terms checkbox. Pressing OK compares the two password fields, and only when
 * they match does it send the account and password through AuthHttpClient. The listener installed
 * in setHttpClient receives a result code: on 1 it stores the credentials and uid, hands them back
 * to the caller in a result Intent and finishes; any other code shows a message and leaves the
 * screen open. The three EditText fields are shared by the layout builders, the comparison, the
 * request and the result handler, so a layout builder must run before any of the others read them.
 */
package com.aldatia.authclient_th;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aldatia.niceplaymol.DppxExchang;
import com.aldatia.niceplaymol.ResourceImage;
import com.aldatia.authclient_th.httpclient.AuthHttpClient;
import com.aldatia.textimagedata.ThailandText;
import com.aldatia.textimagedata.UI_Images.ImageName;
import com.aldatia.textimagedata.Uidata;

public class Registration extends FragmentActivity {
	/**
	 * Created in setHttpClient, which onCreate calls right after building the layout, so it exists
	 * before the user can press OK and reach registration().
	 */
	AuthHttpClient authhttpclient;
	/**
	 * Whichever layout builder runs reassigns these three fields. Their text is read when OK is
	 * pressed and read again in the success callback, so the credentials saved and returned are
	 * whatever the fields hold when the server answers.
	 */
	EditText inputaccount; // account = (user ID)
	EditText inputpassword;
	EditText inputdeterminepassword;// Confirm password
	BitmapDrawable ad;
	Button button;
	Button button2;
	Bitmap bbbbb;
	Bitmap cm;
	Bitmap am;
	int height;
	ImageView imageTop;
	ImageView imageview;
	Bitmap imageaccoutnfragme;
	Bitmap oldpasswordf;
	ImageView oldpassword;
	ImageView ninesdkpicture;
	ImageView account;
	RelativeLayout layout_base;
	MissionObject missionobject;
	public boolean accounttest = false; // test account
	public boolean passwordtest = false; // test password
	public boolean paswwordtesttwo = false; // test password
	public boolean determinepasswordtwo = false; // test confirm password
	public boolean determinepasswrod = false; // normal set password
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, which both builders call; Android
		// throws if a window feature is requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  

		if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			createregistrationUI();
		}
		else {
			createLandscapeRegistationUI();
		}
		setHttpClient();
	}
	
	/**
	 * Puts ResultType 1 plus the user id and password into a result Intent and finishes. When this
	 * activity is embedded in a parent, the result is set on the parent, because the embedding
	 * activity is the one whose result reaches the caller.
	 */
	private void SetFinish(String thisuserid,String thisuserpwd){
		Intent resultdata = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("ResultType", 1);
		bundle.putString("userid", thisuserid);
		bundle.putString("userpwd", thisuserpwd);
		resultdata.putExtras(bundle);
		
		if(this.getParent() == null){
			setResult(Activity.RESULT_OK, resultdata);
		}
		else{
			this.getParent().setResult(Activity.RESULT_OK, resultdata);
		}
		
		finish();
	}
	
	/**
	 * Portrait layout. Nearly every row hangs ABOVE the return button, and its height on screen
	 * comes from its bottom margin, scaled through Uidata. Box, label and input use 760, 820 and
	 * 1000 for the account row, 520, 580 and 540 for the password row, and 270, 325 and 280 for
	 * the confirm row, so the rows stack account over password over confirm.
	 */
	public void createregistrationUI(){
		// This local shadows the layout_base field, so the view tree is reachable only through
		// setContentView at the end of the method.
		RelativeLayout layout_base = new RelativeLayout(this); 
		RelativeLayout.LayoutParams param_base = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);

		layout_base.setLayoutParams(param_base);
		
		ImageView image_background = new ImageView(this);
		image_background.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_bg"));
		image_background.setScaleType(ImageView.ScaleType.FIT_XY);
		RelativeLayout.LayoutParams param_background = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		param_background.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		param_background.leftMargin = 0;  
		param_background.rightMargin = 0;  
		image_background.setLayoutParams(param_background);
		// The background is added first because RelativeLayout draws children in the order they
		// are added, which keeps it beneath everything added later.
		image_background.setId(10000);
		layout_base.addView(image_background);
						
		ImageView image_toplogo = new ImageView(this);
		image_toplogo.setImageBitmap(ResourceImage.getImageFromResource(this, "LOGO"));
		// The logo size (180 by 210) is given in design units and scaled per device by Uidata; its
		// top margin of 20 dp is converted to pixels by DppxExchang.
		RelativeLayout.LayoutParams param_toplogo = 
				new RelativeLayout.LayoutParams(Uidata.ResizeWidthByDevice(Registration.this,180), Uidata.ResizeHeightByDevice(Registration.this,210));
		param_toplogo.setMargins(0, (int) DppxExchang.dpToPx(this, 20), 0, 0);
		param_toplogo.addRule(RelativeLayout.CENTER_HORIZONTAL);
		image_toplogo.setLayoutParams(param_toplogo);
		image_toplogo.setId(10001);
		layout_base.addView(image_toplogo);
		
		ImageView image_toptitle = new ImageView(this);
		image_toptitle.setImageBitmap(ResourceImage.getImageFromResource(this, "ID_register_title"));
		// Size and position come from the Uidata table entry for this ImageName; only horizontal
		// centring is added here.
		RelativeLayout.LayoutParams param_toptitle = Uidata.GetOfferWallUILayoutParam(ImageName.accountregistration, Registration.this);
		param_toptitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
		image_toptitle.setLayoutParams(param_toptitle);
		image_toptitle.setId(10002);
		layout_base.addView(image_toptitle);
		
		
		ImageButton rebutton = new ImageButton(this);
		rebutton.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_ReturnBtn"));
		RelativeLayout.LayoutParams params_rebuttonbtn = Uidata.GetOfferWallUILayoutParam(ImageName.rebutton, Registration.this);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params_rebuttonbtn.setMargins(Uidata.ResizeHeightByDevice(Registration.this,40), 0, 0, Uidata.ResizeHeightByDevice(Registration.this,35));
		// Padding is zeroed so that FIT_XY stretches the bitmap over the whole button area.
		rebutton.setPadding(0, 0, 0, 0);
		
		rebutton.setLayoutParams(params_rebuttonbtn);
		rebutton.setScaleType(ImageView.ScaleType.FIT_XY);
		// The id must be set before the rules below read rebutton.getId(); RelativeLayout resolves
		// ABOVE and similar rules by sibling id.
		rebutton.setId(10003);
		rebutton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// finish() without setResult leaves the caller with RESULT_CANCELED.
				finish();
			}
		} );
		layout_base.addView(rebutton);
		
		
		ImageButton okbutton = new ImageButton(this);
		okbutton.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_okayBtn"));
		// Removing the default ImageButton background makes only the bitmap show for OK; the
		// portrait return button keeps its default background.
		okbutton.setBackgroundResource(0);
		RelativeLayout.LayoutParams params_okbtn = Uidata.GetOfferWallUILayoutParam(ImageName.okbutton, Registration.this);
		params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params_okbtn.setMargins(Uidata.ResizeHeightByDevice(Registration.this,80), 0, Uidata.ResizeHeightByDevice(Registration.this,40), Uidata.ResizeHeightByDevice(Registration.this,35));
		okbutton.setPadding(0, 0, 0, 0);

		okbutton.setScaleType(ImageView.ScaleType.FIT_XY);
		okbutton.setLayoutParams(params_okbtn);
		okbutton.setId(10004);
		okbutton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// OK only triggers the password comparison, and ComparisonPassword decides whether
				// a request is sent.
				ComparisonPassword();	
			}
		
		} );
		layout_base.addView(okbutton);
				
		ImageView image_accountbox = new ImageView(this);
		image_accountbox.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_InputBox2_natural"));		
		RelativeLayout.LayoutParams param_accountbox = Uidata.GetOfferWallUILayoutParam(ImageName.img_accountbox, Registration.this);
		// This box and the account label and input below it are tied to the return button, so
		// moving that button moves the whole form.
		param_accountbox.addRule(RelativeLayout.ABOVE,rebutton.getId());
		param_accountbox.setMargins(Uidata.ResizeHeightByDevice(Registration.this,10), 0, 0, Uidata.ResizeHeightByDevice(Registration.this,760));
		param_accountbox.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		image_accountbox.setLayoutParams(param_accountbox);
		image_accountbox.setId(10005);
		layout_base.addView(image_accountbox);
		
		
		ImageView account = new ImageView(this);
		account.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_textAccount"));
		account.setScaleType(ImageView.ScaleType.FIT_XY);
		
		RelativeLayout.LayoutParams imageaccount = Uidata.GetOfferWallUILayoutParam(ImageName.img_account, Registration.this);
		imageaccount.addRule(RelativeLayout.ABOVE,rebutton.getId());
		imageaccount.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageaccount.setMargins(Uidata.ResizeHeightByDevice(Registration.this,140), 0, 0, Uidata.ResizeHeightByDevice(Registration.this,820));
		account.setLayoutParams(imageaccount);
		account.setId(10006);
		layout_base.addView(account);
		

		inputaccount = new EditText(this); // login input account
		inputaccount.setHint(ThailandText.accountString);
		inputaccount.setBackgroundResource(0);
		inputaccount.setTextColor(Color.BLACK);
		inputaccount.setSingleLine(true);
		inputaccount.setTextSize(18);

		RelativeLayout.LayoutParams params_inputaccoutn = Uidata.GetOfferWallUILayoutParam(ImageName._uiaccount, Registration.this);
		params_inputaccoutn.addRule(RelativeLayout.ABOVE,rebutton.getId());
		params_inputaccoutn.addRule(RelativeLayout.RIGHT_OF,account.getId());
		params_inputaccoutn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,account.getId());
		params_inputaccoutn.setMargins(Uidata.ResizeWidthByDevice(Registration.this,90),0, 0, Uidata.ResizeHeightByDevice(Registration.this,1000));
		inputaccount.setLayoutParams(params_inputaccoutn);		
		inputaccount.setId(10007);
		layout_base.addView(inputaccount);

		ImageView passwordfragme = new ImageView(this);
		passwordfragme.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_InputBox2_natural"));
		RelativeLayout.LayoutParams param_passwordfragme = Uidata.GetOfferWallUILayoutParam(ImageName.img_accountbox, Registration.this);
		param_passwordfragme.addRule(RelativeLayout.ABOVE,rebutton.getId());
		param_passwordfragme.setMargins(Uidata.ResizeWidthByDevice(Registration.this,10), 0, 0, Uidata.ResizeHeightByDevice(Registration.this,520));
		param_passwordfragme.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		passwordfragme.setLayoutParams(param_passwordfragme);
		passwordfragme.setId(10008);
		layout_base.addView(passwordfragme);
		
		ImageView password = new ImageView(this);
		password.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_textPassword"));
		RelativeLayout.LayoutParams imapassword = Uidata.GetOfferWallUILayoutParam(ImageName.password, Registration.this);
		imapassword.addRule(RelativeLayout.ABOVE,rebutton.getId());
		imapassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imapassword.setMargins(Uidata.ResizeWidthByDevice(Registration.this,140), 0, 0, Uidata.ResizeHeightByDevice(Registration.this,580));
		password.setLayoutParams(imapassword);
		password.setId(10009);
		layout_base.addView(password); 
		
		
		inputpassword = new EditText(this); // login password
		inputpassword.setHint(ThailandText.passwordString);
		inputpassword.setTextColor(Color.BLACK);
		inputpassword.setSingleLine(true);
		// The password variation hides the typed characters; TYPE_CLASS_TEXT is needed alongside
		// it for the variation to take effect.
		inputpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		inputpassword.setBackgroundResource(0);
		inputpassword.setTextSize(18);

		RelativeLayout.LayoutParams params_passwrod = Uidata.GetOfferWallUILayoutParam(ImageName._uiaccount, Registration.this);
		params_passwrod.addRule(RelativeLayout.ABOVE,rebutton.getId());
		params_passwrod.addRule(RelativeLayout.RIGHT_OF, password.getId());
		params_passwrod.setMargins(Uidata.ResizeHeightByDevice(Registration.this,90),0, 0, Uidata.ResizeHeightByDevice(Registration.this,540));
		inputpassword.setLayoutParams(params_passwrod);
		inputpassword.setId(10010);
		layout_base.addView(inputpassword);
		

		ImageView determinepasswordf = new ImageView(this);
		determinepasswordf.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_InputBox2_natural"));
		RelativeLayout.LayoutParams param_determinepasswordf = Uidata.GetOfferWallUILayoutParam(ImageName.img_accountbox, Registration.this);
		param_determinepasswordf.addRule(RelativeLayout.ABOVE,rebutton.getId());
		param_determinepasswordf.setMargins(Uidata.ResizeHeightByDevice(Registration.this,10), 0, 0, Uidata.ResizeHeightByDevice(Registration.this,270));
		param_determinepasswordf.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		determinepasswordf.setLayoutParams(param_determinepasswordf);
		determinepasswordf.setId(10014);
		layout_base.addView(determinepasswordf);
	
		
		ImageView determinepassword = new ImageView(this);
		determinepassword.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_textConfirmPassword"));
		RelativeLayout.LayoutParams p_determinepassword = Uidata.GetOfferWallUILayoutParam(ImageName.Confirmpassword, Registration.this);
		p_determinepassword.addRule(RelativeLayout.ABOVE,rebutton.getId());
		p_determinepassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		p_determinepassword.setMargins(Uidata.ResizeHeightByDevice(Registration.this,140), 0, 0, Uidata.ResizeHeightByDevice(Registration.this,325));
		determinepassword.setLayoutParams(p_determinepassword);
		determinepassword.setId(10015);
		layout_base.addView(determinepassword);

		inputdeterminepassword = new EditText(this); // determine password
		inputdeterminepassword.setHint(ThailandText.passwordAgain);
		inputdeterminepassword.setSingleLine(true);
		inputdeterminepassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		inputdeterminepassword.setBackgroundResource(0);
		inputdeterminepassword.setTextColor(Color.BLACK);
		inputdeterminepassword.setTextSize(18);

		RelativeLayout.LayoutParams p_ninputdeterminepass = Uidata.GetOfferWallUILayoutParam(ImageName._uiaccount, Registration.this);
		p_ninputdeterminepass.addRule(RelativeLayout.ABOVE,rebutton.getId());
		p_ninputdeterminepass.addRule(RelativeLayout.RIGHT_OF, password.getId());
		p_ninputdeterminepass.setMargins(Uidata.ResizeWidthByDevice(Registration.this,100), 0, 0, Uidata.ResizeHeightByDevice(Registration.this,280));
		inputdeterminepassword.setLayoutParams(p_ninputdeterminepass);
		inputdeterminepassword.setId(10016);
		layout_base.addView(inputdeterminepassword);

		// In portrait, the checkbox is anchored to the return button, which AcceptCheckBox treats
		// according to the orientation it reads.
		layout_base.addView(AcceptCheckBox(rebutton));

		// Set as content only after every child is added and every id-based rule is in place.
		setContentView(layout_base);
	}
	
	// Terms-of-membership checkbox, placed relative to the given view
	private View AcceptCheckBox(View v){
		CheckBox checkBox = new CheckBox(this);
		
		// The text is a plain prefix followed by an underlined red span; Html.fromHtml turns the u
		// and font tags into styled spans.
		String source = "ได้อ่านและเห็นด้วยต่อการสมัครสมาชิกแล้ว<u><font color='red'>ข้อตกลงสำหรับสมาชิก</font></u>";
		checkBox.setText(Html.fromHtml(source));
		
		RelativeLayout.LayoutParams params_checkBox;
		// The orientation is read again here rather than passed in, so the choice matches onCreate
		// as long as the configuration has not changed in between.
		if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			// Portrait uses an 800 by 100 design-unit box with margins of 80 left, 20 right and
			// 150 bottom; landscape uses 600 by 100, placed below the given view.
			params_checkBox = Uidata.getSuitableLayoutParams(this,800,100);
			params_checkBox.addRule(RelativeLayout.ALIGN_BOTTOM, v.getId());
			
			params_checkBox.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,v.getId());
			params_checkBox.setMargins(Uidata.ResizeWidthByDevice(this,80), 0, Uidata.ResizeWidthByDevice(this,20), Uidata.ResizeHeightByDevice(this,150));
		}
		else{
			params_checkBox = Uidata.getSuitableLayoutParams(this,600,100);
			// In landscape, the checkbox sits below the confirm box and is left-aligned with it,
			// then inset 90 units on the left and pushed down by a scaled margin of 30.
			params_checkBox.addRule(RelativeLayout.BELOW, v.getId());
			params_checkBox.addRule(RelativeLayout.ALIGN_LEFT,v.getId());
			params_checkBox.setMargins(Uidata.ResizeWidthByDevice(this,90), Uidata.getSuitableMargin(this,30), Uidata.ResizeWidthByDevice(this,100), 0);
		}
		checkBox.setLayoutParams(params_checkBox);
				
		checkBox.setTextColor(Color.BLACK);
		checkBox.setId(10099);
		// Starts checked; the click listener keeps it checked from then on.
		checkBox.setChecked(true);
		checkBox.setOnClickListener(onClick);
		return checkBox;
	}
	
	// Keeps the checkbox checked and opens the membership terms page
	public View.OnClickListener onClick =  new OnClickListener() {
		// A CheckBox toggles before its click listener runs, so an uncheck tap is undone here. The
		// class test is exact, so a CheckBox subclass would not be re-checked. Every click, on any
		// view with this listener, then opens the terms page.
		public void onClick(View v) {
			if(v.getClass() == CheckBox.class){
				((CheckBox)v).setChecked(true);
			}
		    // ACTION_VIEW on a web Uri hands the page to whatever app handles it; startActivity
		    // throws ActivityNotFoundException if none does.
		    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://members.example/terms/clause2"));   
		    startActivity(intent);
		}
	};

	@SuppressWarnings("deprecation")
	private void createLandscapeRegistationUI(){
		RelativeLayout layout_base = new RelativeLayout(this); 
		RelativeLayout.LayoutParams param_base = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);

		layout_base.setLayoutParams(param_base);
		ImageView image_background = new ImageView(this);
		image_background.setImageBitmap(ResourceImage.getImageFromResourceJpg(this, "bg"));
		image_background.setScaleType(ImageView.ScaleType.FIT_XY);
		RelativeLayout.LayoutParams param_background = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		param_background.addRule(RelativeLayout.CENTER_VERTICAL);
		image_background.setLayoutParams(param_background);
		image_background.setId(10017);
		layout_base.addView(image_background);
		
		
		ImageView image_toptitle = new ImageView(this);
		image_toptitle.setImageBitmap(ResourceImage.getImageFromResource(this, "changePW_title"));
		
		RelativeLayout.LayoutParams param_toptitle = Uidata.getSuitableLayoutParams(this,120.0,30.0);
		param_toptitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param_toptitle.topMargin = Uidata.getSuitableMargin(this,30.0);
		
		image_toptitle.setLayoutParams(param_toptitle);
		// Reuses id 10002 from the portrait title; only one builder runs per creation, so the two
		// never share a parent.
		image_toptitle.setId(10002);
		layout_base.addView(image_toptitle);
		
		ImageButton rebutton = new ImageButton(this);
		rebutton.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_ReturnBtn"));
		
		RelativeLayout.LayoutParams params_rebuttonbtn = Uidata.getSuitableLayoutParams(this,369.0,88.0);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params_rebuttonbtn.leftMargin = Uidata.getSuitableMargin(this,24.0);
		params_rebuttonbtn.bottomMargin = Uidata.getSuitableMargin(this,10.0);
		// Padding of 2 on each side keeps a small border of the default background around the
		// FIT_XY bitmap.
		rebutton.setPadding(2, 2, 2, 2);
		rebutton.setLayoutParams(params_rebuttonbtn);
		rebutton.setScaleType(ImageView.ScaleType.FIT_XY);
		rebutton.setId(100019);
		layout_base.addView(rebutton);
		// The listener is attached after addView; the order has no effect on behaviour.
		rebutton.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				finish();
			}
		});
		
		ImageButton okbutton = new ImageButton(this);
		okbutton.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_okayBtn"));
		
		RelativeLayout.LayoutParams params_okbtn = Uidata.getSuitableLayoutParams(this,369.0,88.0);
		params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params_okbtn.rightMargin = Uidata.getSuitableMargin(this,45.0);
		params_okbtn.bottomMargin = Uidata.getSuitableMargin(this,10.0);
		okbutton.setPadding(2, 2, 2, 2);
		okbutton.setLayoutParams(params_okbtn);
		okbutton.setScaleType(ImageView.ScaleType.FIT_XY);
		okbutton.setId(100020);
		layout_base.addView(okbutton);
		okbutton.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				ComparisonPassword();	
			}
		});		
						
		
		ImageView image_accountbox = new ImageView(this);
		image_accountbox.setImageBitmap(ResourceImage.getImageFromResource(this, "input_ID"));
		
		RelativeLayout.LayoutParams param_accountbox = Uidata.getSuitableLayoutParams(this,450.0,45.0);
		param_accountbox.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param_accountbox.addRule(RelativeLayout.BELOW,image_toptitle.getId());
		param_accountbox.topMargin = Uidata.getSuitableMargin(this,15.0);
		image_accountbox.setLayoutParams(param_accountbox);
		image_accountbox.setId(100021);
		layout_base.addView(image_accountbox);
		
		
		inputaccount = new EditText(this); // login input account
		// IME_FLAG_NO_EXTRACT_UI stops the landscape keyboard from opening its full-screen edit
		// box, so the field and form stay visible while typing.
		inputaccount.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		inputaccount.setHint(ThailandText.accountString);
		inputaccount.setTextColor(Color.BLACK);
		inputaccount.setSingleLine(true);
		inputaccount.setBackgroundResource(0);
		inputaccount.setTextSize(14);
		
		RelativeLayout.LayoutParams params_inputaccoutn = Uidata.getSuitableLayoutParams(this,200,60);
		params_inputaccoutn.addRule(RelativeLayout.BELOW,image_toptitle.getId());
		params_inputaccoutn.addRule(RelativeLayout.ALIGN_LEFT,image_toptitle.getId());
		// Offsets the input 15 units right of the title's left edge and 10 below it, placing it
		// inside the account box, which starts 15 below the title.
		params_inputaccoutn.leftMargin = Uidata.getSuitableMargin(this,15);
		params_inputaccoutn.topMargin = Uidata.getSuitableMargin(this,10);
		inputaccount.setLayoutParams(params_inputaccoutn);
		inputaccount.setId(10023);
		layout_base.addView(inputaccount);
		
		
		
		ImageView passwordfragme = new ImageView(this);
		passwordfragme.setImageBitmap(ResourceImage.getImageFromResource(this, "changePW_input_oldPW"));
		RelativeLayout.LayoutParams param_passwordfragme = Uidata.getSuitableLayoutParams(this,450.0,45.0);
		param_passwordfragme.addRule(RelativeLayout.BELOW,image_accountbox.getId());
		param_passwordfragme.addRule(RelativeLayout.ALIGN_LEFT,image_accountbox.getId());
		param_passwordfragme.topMargin = Uidata.getSuitableMargin(this,15.0);
		passwordfragme.setLayoutParams(param_passwordfragme);
		passwordfragme.setId(10024);
		layout_base.addView(passwordfragme);
		
		inputpassword = new EditText(this); // login password
		inputpassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		inputpassword.setHint(ThailandText.passwordString);
		inputpassword.setTextColor(Color.BLACK);
		inputpassword.setSingleLine(true);
		inputpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		inputpassword.setBackgroundResource(0);
		inputpassword.setTextSize(14);
		
		// No margins here: the field starts straight under the 60-unit account input, at title+70,
		// five units above the password box.
		RelativeLayout.LayoutParams params_passwrod = Uidata.getSuitableLayoutParams(this,200,60);
		params_passwrod.addRule(RelativeLayout.BELOW,inputaccount.getId());
		params_passwrod.addRule(RelativeLayout.ALIGN_LEFT,inputaccount.getId());
		inputpassword.setLayoutParams(params_passwrod);
		inputpassword.setId(10025);
		layout_base.addView(inputpassword);
		
		
		ImageView determinepasswordf = new ImageView(this);
		determinepasswordf.setImageBitmap(ResourceImage.getImageFromResource(this, "input_confirmPW"));
		RelativeLayout.LayoutParams param_determinepasswordf = Uidata.getSuitableLayoutParams(this,450.0,45.0);
		param_determinepasswordf.addRule(RelativeLayout.BELOW,passwordfragme.getId());
		param_determinepasswordf.addRule(RelativeLayout.ALIGN_LEFT,passwordfragme.getId());
		param_determinepasswordf.topMargin = Uidata.getSuitableMargin(this,20.0);
		determinepasswordf.setLayoutParams(param_determinepasswordf);
		determinepasswordf.setId(10026);
		layout_base.addView(determinepasswordf);
		

		inputdeterminepassword = new EditText(this); // determine password
		inputdeterminepassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		inputdeterminepassword.setHint(ThailandText.passwordAgain);
		inputdeterminepassword.setTextColor(Color.BLACK);
		inputdeterminepassword.setSingleLine(true);
		inputdeterminepassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		inputdeterminepassword.setBackgroundResource(0);
		inputdeterminepassword.setTextSize(14);
		

		// Wider (300) than the other inputs (200). A top margin of 5 puts it at title+135, against
		// the confirm box at title+140.
		RelativeLayout.LayoutParams p_ninputdeterminepass = Uidata.getSuitableLayoutParams(this,300,60);
		p_ninputdeterminepass.topMargin = Uidata.getSuitableMargin(this,5);
		p_ninputdeterminepass.addRule(RelativeLayout.BELOW, inputpassword.getId());
		p_ninputdeterminepass.addRule(RelativeLayout.ALIGN_LEFT, inputpassword.getId());
		inputdeterminepassword.setLayoutParams(p_ninputdeterminepass);
		inputdeterminepassword.setId(10027);
		layout_base.addView(inputdeterminepassword);
		
		// In landscape, the checkbox hangs below the confirm-password box rather than the return
		// button.
		layout_base.addView(AcceptCheckBox(determinepasswordf));

		setContentView(layout_base);
	}
	/**
	 * Exact, case-sensitive string equality. Two empty fields count as equal, so an empty password
	 * is still sent and left for the server to reject (for example with code -3). The account
	 * field is not checked here.
	 */
	public void ComparisonPassword(){
		if(inputpassword.getText().toString().equals(inputdeterminepassword.getText().toString())){
			registration();
		}
		else{
			// This message is a fixed English string, while the server messages come from
			// ThailandText.
			Toast.makeText(this, "Password and confirm password are different", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Creates the client and registers the one listener that handles every registration reply. On
	 * code 1, the credentials are saved first, then the uid, then SetFinish. The Account and Pwd
	 * arguments are ignored; the stored values come from the EditText fields.
	 */
	private void setHttpClient() {
		authhttpclient = new AuthHttpClient(this);
		
		authhttpclient.AuthEventListener(new AuthHttpClient.OnAuthEventListener() {
			@Override
			public void onProcessDoneEvent(int Code, String Message, Long uid,
					String Account, String Pwd) {
				// Codes without a case here, such as -5, fall to default, which shows the server's
				// Message in a short toast instead of a long one.
				switch(Code){
				case 1:
					Toast.makeText(Registration.this, ThailandText.Registersuccess, Toast.LENGTH_LONG).show();
					saveaccountpassword(); // Save the account password		
					// Long.toString unboxes uid, so a success reply must carry a non-null uid.
					Saveaccountandpassword.saveUserUid(Long.toString(uid),Registration.this);					
					
					// SetFinish finishes the activity, but the rest of this callback still runs,
					// including the log line below.
					SetFinish(inputaccount.getText().toString(),inputpassword.getText().toString());
					break;
				case -2:
					Toast.makeText(Registration.this, ThailandText.acorpwismistake, Toast.LENGTH_LONG).show();
					break;
				case -3:
					// password length error
					Toast.makeText(Registration.this, ThailandText.pw_lengthmistake, Toast.LENGTH_LONG).show();
					break;
				case -4:
					// account has been used
					Toast.makeText(Registration.this, ThailandText.account_used, Toast.LENGTH_LONG).show();
					break;
				
				case -6:
					Toast.makeText(Registration.this, ThailandText.Accountillegal, Toast.LENGTH_LONG).show();
					break;
								
				case -7:
					Toast.makeText(Registration.this, ThailandText.Passwordillegal, Toast.LENGTH_LONG).show();
					break;
				case -97:// code error
					Toast.makeText(Registration.this, ThailandText.codeerror, Toast.LENGTH_LONG).show();
					break;
				case -99:// application error
					Toast.makeText(Registration.this, ThailandText.Applicationerror, Toast.LENGTH_LONG).show();
					break;
				case -98:// system error
					Toast.makeText(Registration.this, ThailandText.Systemerror, Toast.LENGTH_LONG).show();
					break;
				case -102: // data error
					Toast.makeText(Registration.this, ThailandText.DataError, Toast.LENGTH_LONG).show();
					break;
				// -1 shows a fixed English text instead of a ThailandText entry.
				case -1:	Toast.makeText(Registration.this, "appid Error", Toast.LENGTH_LONG).show(); break;
					default:
					Toast.makeText(Registration.this, Message, Toast.LENGTH_SHORT).show(); break;
				}
				
				// Runs after every reply, success or failure, printing code, message, uid and
				// account to standard output.
				System.out.println("---Code "+Code+"  message   "+Message+"  uid "+uid+"  Account "+Account);
			}
		});
	}

	/**
	 * Sends the raw field text with no trimming, so leading or trailing spaces become part of the
	 * account and password.
	 */
	public void registration() {
		authhttpclient.Auth_RegisterAccount(inputaccount.getText().toString(), inputpassword.getText().toString());
		
	}
	
	
	/**
	 * Passes the current field text to Saveaccountandpassword; it is reached only from the success
	 * branch of the result listener.
	 */
	public void saveaccountpassword(){
	
		Saveaccountandpassword.saveaccountpassword(inputaccount.getText().toString(), inputpassword.getText().toString(),this);	
	}
}
