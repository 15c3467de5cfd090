/*
 * An Android screen for quick registration: it builds a portrait or landscape form in code, asks
 * the server for a generated account, then registers it when the user confirms. onCreate builds
 * the views first, then creates the first client and requests a quick account, whose listener
 * fills the account and password fields on code 1. The OK button sends the text of both fields
 * through a second client; on its success code the uid is saved, userid and userpwd go back to the
 * caller with RESULT_OK, and the activity finishes. The change-password image unlocks the password
 * field, and the agreement checkbox opens a terms page in a browser.
 */
package com.aldatia.authclient_th;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.aldatia.niceplaymol.DppxExchang;
import com.aldatia.niceplaymol.ResourceImage;
import com.aldatia.authclient_th.httpclient.AuthHttpClient;
import com.aldatia.authclient_th.httpclient.AuthHttpClient.OnAuthEventListener;
import com.aldatia.textimagedata.ThailandText;
import com.aldatia.textimagedata.UI_Images;
import com.aldatia.textimagedata.Uidata;

/**
 * Activity holding the form views, the two AuthHttpClient instances and the listeners that link
 * them; the views must exist before either client's callback runs, because both callbacks touch
 * inputaccount and inputpassword.
 */
public class Fastregistration extends FragmentActivity{
	
	 ImageView ninesdkpicture;
	 ImageView oldpassword;
	 Bitmap oldpasswordf; 
	 /**
	  * Copied into the account field when either layout is built, before the server has answered;
	  * the server result replaces it later.
	  */
	 String inputfastaccount;
	 String inputfastpassword;
	 MissionObject missionobject;
	 RelativeLayout layout_base;
	//Fastregistration UI  element
	 ImageView imageTop;
	 ImageView account;
	 /**
	  * Created by whichever layout builder runs, then written by the quick-account callback and
	  * read by AccountConfirm and the registration callback.
	  */
	 EditText inputaccount;
	 /**
	  * Starts disabled and is unlocked only by the change-password image, so the user can edit
	  * only the password, never the account.
	  */
	 EditText inputpassword;
	 
	 int height;
	 Button button;
	 Button button2;
	 ImageView imageview;
	 
	 /**
	  * Client for the quick-account request; its listener maps code -2 to a system-error message.
	  */
	 AuthHttpClient authhttpclient;
	 /**
	  * Client for the register request, replaced on each OK tap; its listener maps code -2 to the
	  * 6 to 16 character password message instead.
	  */
	 AuthHttpClient  authhttpclient_confirm;
	 
	 BitmapDrawable ad;
	 Bitmap am;
	 Bitmap cm;
	 Bitmap bbbbb;
	 Bitmap imageaccoutnfragme;
	 
	 public boolean accounttest=false;
	 public boolean passwordtest=false;
	 public boolean paswwordtesttwo=false;
	 public boolean newpasswordtest=false;
     public boolean newpasswordtesttwo=false;
     public boolean determinepasswrod=false;
     public boolean determinepasswrodtwo=false;
     public boolean determinepasswordtwo=false;
    
	
	 
	 //---Fastregistration UILayout
	     
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Must run before setContentView, which both layout builders call at their end;
			// requesting a window feature after content is set throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			   
			 // Only a portrait configuration gets the portrait builder; landscape and an undefined
			 // orientation both take the landscape branch.
			 if(getResources().getConfiguration().orientation ==Configuration.ORIENTATION_PORTRAIT){
					 createregistrationUI();
			 }
			 else
				 createLandscapeFasterRegistationUI();
			
			 // Comes after the layout is built, because the listener writes into inputaccount and
			 // inputpassword, which are still null before then.
			 createhttpclient();	 
			 // Needs createhttpclient to have run first, or authhttpclient is null; the answer
			 // arrives later through the listener, not as a return value.
			 fastregistration();
		}
		
		
		/**
		 * Portrait layout. Most form rows sit ABOVE the return button and are placed by large
		 * scaled bottom margins, so a larger margin puts a view higher: the account box uses 700,
		 * its label 760 and its field 940, and the password box uses 500, its label 560 and its
		 * field 520. The local layout_base, not the field with the same name, becomes the content
		 * view.
		 */
		public void createregistrationUI(){
			/*
			 * RelativeLayout for base layout
			 */
			
			RelativeLayout layout_base = new RelativeLayout(this);
			// FILL_PARENT in both directions, so the base layout covers the whole window.
			RelativeLayout.LayoutParams param_base = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			layout_base.setPadding(0,0,0,0);
			layout_base.setLayoutParams(param_base);
			
			//*==========Setting Background image ===========//
			
			ImageView image_background = new ImageView(this);
			image_background.setImageBitmap(ResourceImage.getImageFromResource(this,  "sdk_bg"));
			// FIT_XY stretches the background to the view's bounds without keeping its aspect
			// ratio.
			image_background.setScaleType(ScaleType.FIT_XY);
			
			LayoutParams param_background = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			param_background.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
			param_background.leftMargin =0;
			param_background.rightMargin=0;
			image_background.setLayoutParams(param_background);
			
			// Ids are set by hand so RelativeLayout rules can refer to views; later rules look up
			// rebutton by its id, 10003.
			image_background.setId(10000);
			layout_base.addView(image_background);
			/*
			 * Setting Top logo
			 */
			
			ImageView image_toplogo = new ImageView(this);
			image_toplogo.setImageBitmap(ResourceImage.getImageFromResource(this, "LOGO"));
			
			// The logo size comes from the two Uidata resize helpers, which take reference sizes
			// of 180 by 210 and scale them to this device.
			RelativeLayout.LayoutParams param_toplogo = new RelativeLayout.LayoutParams(
					Uidata.ResizeWidthByDevice(this, 180),
					Uidata.ResizeHeightByDevice(this, 210));
			
			// A top margin of 20 dp, converted to pixels so the gap looks the same at any screen
			// density.
			param_toplogo.setMargins(0, (int) DppxExchang.dpToPx(this, 20), 0, 0);
			param_toplogo.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
			image_toplogo.setLayoutParams(param_toplogo);
			image_toplogo.setId(10001);
			layout_base.addView(image_toplogo);
			
			/*
			 * Setting Top title
			 */
			
			ImageView image_toptitle = new ImageView(this);
			image_toptitle.setImageBitmap(ResourceImage.getImageFromResource(this, "fast_register_title"));
			image_toptitle.setScaleType(ScaleType.FIT_XY);
			
			// The title's size comes from Uidata's entry for this named image rather than from
			// fixed numbers.
			RelativeLayout.LayoutParams param_toptitle = Uidata
					.GetOfferWallUILayoutParam(UI_Images.ImageName.accountregistration,this);

			param_toptitle.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
			image_toptitle.setLayoutParams(param_toptitle);
			image_toptitle.setId(10002);
			layout_base.addView(image_toptitle);
			
			
			/*
			 * Setting Return button
			 */
			
			ImageButton rebutton = new ImageButton(this);
			rebutton.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_ReturnBtn"));
			
			LayoutParams params_rebuttonbtn = Uidata.GetOfferWallUILayoutParam(
					UI_Images.ImageName.rebutton,this);
			
			params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
			params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
			params_rebuttonbtn.setMargins(Uidata.ResizeWidthByDevice(this, 40), 0, 0, Uidata.ResizeHeightByDevice(this, 35));
			rebutton.setPadding(0, 0, 0, 0);
			rebutton.setLayoutParams(params_rebuttonbtn);
			rebutton.setScaleType(ScaleType.FIT_XY);
			rebutton.setId(10003);
			// Return only finishes; no result is set here, so the caller receives the activity
			// default of RESULT_CANCELED unless a result was set earlier.
			rebutton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			
			layout_base.addView(rebutton);
			/*==========Setting OKbutton===========*/
			
			ImageButton okbutton = new ImageButton(this);
			okbutton.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_okayBtn"));
			LayoutParams params_okbtn = Uidata.GetOfferWallUILayoutParam(
					UI_Images.ImageName.okbutton,this);
			params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
			params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
			
			// The right margin uses the height helper; with the bottom margin of 35 this keeps the
			// OK button in the bottom-right corner, level with the return button.
			params_okbtn.setMargins(Uidata.ResizeWidthByDevice(this, 80), 0,Uidata.ResizeHeightByDevice(this, 40), Uidata.ResizeHeightByDevice(this, 35));
			okbutton.setPadding(0, 0, 0, 0);
			okbutton.setLayoutParams(params_okbtn);
			okbutton.setScaleType(ScaleType.FIT_XY);
			okbutton.setId(10004);
			// Starts registration with whatever text the two fields hold at the moment of the tap.
			okbutton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AccountConfirm();
				}
			});
			
			layout_base.addView(okbutton);
			

			/*==========Setting InputBoxaccount==========*/
			
			ImageView image_accountbox = new ImageView(this);
			image_accountbox.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_InputBox2_natural"));
			
			// Layout properties
			RelativeLayout.LayoutParams param_accountbox = Uidata.GetOfferWallUILayoutParam(
					UI_Images.ImageName.img_accountbox,this);
			// Anchors the box to the return button, which was added earlier, so its id already
			// exists in the layout when the rule is resolved.
			param_accountbox.addRule(RelativeLayout.ABOVE, rebutton.getId());
			param_accountbox.setMargins(
					Uidata.ResizeWidthByDevice(this, 40),
					0, 0, 
					Uidata.ResizeHeightByDevice(this, 700));
			  param_accountbox.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
			  image_accountbox.setScaleType(ScaleType.FIT_XY);
			  image_accountbox.setLayoutParams(param_accountbox);
			  image_accountbox.setId(10005);
			  layout_base.addView(image_accountbox);
			  
			  ImageView account = new ImageView(this);
			  account.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_textAccount"));
			  account.setScaleType(ScaleType.FIT_XY);
			  RelativeLayout.LayoutParams imageaccount = Uidata.GetOfferWallUILayoutParam(
						UI_Images.ImageName.img_account,this);
			  imageaccount.addRule(RelativeLayout.ABOVE, rebutton.getId()); 
			  imageaccount.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
			  imageaccount.setMargins(Uidata.ResizeWidthByDevice(this, 140), 0, 0, Uidata.ResizeHeightByDevice(this, 760));
			  account.setLayoutParams(imageaccount);
			  account.setId(10006);
			  layout_base.addView(account);
			  
			  
			  
			  // Both layout builders assign this field, and only the builder that ran leaves its
			  // view here.
			  inputaccount = new EditText(this);
			  inputaccount.setText(inputfastaccount);
		      inputaccount.setTextColor(Color.GRAY);
			  inputaccount.setSingleLine(true);
			  // Shown read-only: a hidden cursor, no background and disabled input, so the
			  // generated account looks like a label set on top of the box image.
			  inputaccount.setCursorVisible(false);
			  inputaccount.setBackgroundResource(0);
			  inputaccount.setEnabled(false);
			  inputaccount.setTextSize(18);
			  // Layout properties
			  RelativeLayout.LayoutParams params_inputaccoutn = Uidata
					.GetOfferWallUILayoutParam(UI_Images.ImageName._uiaccount,this);
			  params_inputaccoutn.addRule(RelativeLayout.ABOVE, rebutton.getId());
			  params_inputaccoutn.addRule(RelativeLayout.RIGHT_OF, account.getId());
			  params_inputaccoutn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,account.getId());
			  params_inputaccoutn.setMargins(Uidata.ResizeWidthByDevice(this, 10), 0, 0, Uidata.ResizeHeightByDevice(this, 940));
			  inputaccount.setLayoutParams(params_inputaccoutn);
			  inputaccount.setId(10007);
			  layout_base.addView(inputaccount);
			  
			  /*==================Setting password Box=================*/
			  
			  ImageView passwordfragme = new ImageView(this);
			  passwordfragme.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_InputBox2_natural"));
			  RelativeLayout.LayoutParams param_passwordfragme = Uidata.GetOfferWallUILayoutParam(
						UI_Images.ImageName.img_accountbox,this);
			  param_passwordfragme.addRule(RelativeLayout.ABOVE, rebutton.getId());
			  param_passwordfragme.setMargins(Uidata
						.ResizeWidthByDevice(this, 40), 0, 0, Uidata
						.ResizeHeightByDevice(this, 500));
			  param_passwordfragme.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
			  passwordfragme.setLayoutParams(param_passwordfragme);
			  passwordfragme.setId(10008);
			  passwordfragme.setScaleType(ScaleType.FIT_XY);
			  layout_base.addView(passwordfragme);
			  
			  ImageView password = new ImageView(this);
			  password.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_textPassword"));
			  RelativeLayout.LayoutParams imapassword = Uidata.GetOfferWallUILayoutParam(
						UI_Images.ImageName.password,this);
			  imapassword.addRule(RelativeLayout.ABOVE, rebutton.getId());
			  imapassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
			  imapassword.setMargins(
					  Uidata.ResizeWidthByDevice(this, 140),
					  0, 0, 
					  Uidata.ResizeHeightByDevice(this, 560));
			  password.setLayoutParams(imapassword);
			  password.setId(10009);
			  password.setScaleType(ScaleType.FIT_XY);
			  layout_base.addView(password);
			  
			  // Disabled until the change-password image is tapped; until then it holds only the
			  // password the server generated.
			  inputpassword = new EditText(this);
			  inputpassword.setTextColor(Color.GRAY);
			  inputpassword.setSingleLine(true);
			  inputpassword.setBackgroundResource(0);
			  inputpassword.setEnabled(false);
			  inputpassword.setTextSize(18);
			  // Layout properties
			  RelativeLayout.LayoutParams params_passwrod = Uidata.GetOfferWallUILayoutParam(
						UI_Images.ImageName._uiaccount,this);
			  params_passwrod.addRule(RelativeLayout.ABOVE, rebutton.getId());
			  params_passwrod.addRule(RelativeLayout.RIGHT_OF, password.getId());
			  params_passwrod.setMargins(Uidata.ResizeHeightByDevice(this, 0), 0, 0, Uidata.ResizeHeightByDevice(this, 520));
			  inputpassword.setLayoutParams(params_passwrod);
			  inputpassword.setId(10010);
			  layout_base.addView(inputpassword);
			  
			  
			   /*=========Setting Change Password Option=========*/		  
			  ImageView change_password = new ImageView(this);
			  change_password.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_btnChangePassword"));
			  // Fixed reference size of 280 by 130, scaled by the Uidata helpers, rather than a
			  // named Uidata entry.
			  RelativeLayout.LayoutParams Changepassword = new RelativeLayout.LayoutParams(
						Uidata.ResizeWidthByDevice(this, 280),
						Uidata.ResizeHeightByDevice(this, 130));
				Changepassword.addRule(RelativeLayout.ABOVE, rebutton.getId());
				Changepassword.setMargins(0, 0, Uidata.ResizeWidthByDevice(this, 20), Uidata.ResizeHeightByDevice(this, 525));
				// ALIGN_RIGHT ties the button's right edge to the password box, and the right
				// margin of 20 pulls it inward.
				Changepassword.addRule(RelativeLayout.ALIGN_RIGHT,passwordfragme.getId());
				change_password.setLayoutParams(Changepassword);
				change_password.setId(10011);
				change_password.setScaleType(ScaleType.FIT_XY);
				// Enables the password field, clears it and focuses it, so the user must type a
				// full new password; AccountConfirm then sends that text.
				change_password.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						inputpassword.setEnabled(true);
						inputpassword.setText("");
						inputpassword.requestFocus();
					}
				});
				layout_base.addView(change_password);
				
				/*=========Setting CheckBox===========*/
			    layout_base.addView(AcceptCheckBox(rebutton));
				// Set last, after every view, including the checkbox above the return button, has
				// been added to the base layout.
				this.setContentView(layout_base);
			
		   }
		
	
	 /**
	  * Landscape layout. Rows are chained by relative rules (BELOW, ALIGN_LEFT, ALIGN_TOP,
	  * RIGHT_OF) from the title, not by bottom margins; sizes and margins come from
	  * Uidata.getSuitableLayoutParams and getSuitableMargin. It reuses the portrait ids, so both
	  * layouts expose the same ids to the shared code.
	  */
	 private void createLandscapeFasterRegistationUI() {
		
			/*=======RelativeLayout for Fasterregistation base layout======*/
			
			     RelativeLayout layout_base = new RelativeLayout(this);
				 RelativeLayout.LayoutParams param_base = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
				 layout_base.setLayoutParams(param_base);
				 /*=========Create BG=============*/
				ImageView image_background = new ImageView(this);	
				// Loaded as a JPEG resource named "bg", unlike the portrait background.
				image_background.setImageBitmap(ResourceImage.getImageFromResourceJpg(this, "bg"));
				image_background.setScaleType(ScaleType.FIT_XY);
				RelativeLayout.LayoutParams param_background = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
				param_background.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				image_background.setLayoutParams(param_background);
				image_background.setId(10015);
				layout_base.addView(image_background);
				
				 /*=======Setting Top title=======*/
				ImageView image_toptitle = new ImageView(this);
				image_toptitle.setImageBitmap(ResourceImage.getImageFromResource(this, "fast_register_title"));
				// The reference size of 120 by 30 is converted by Uidata; a margin of 30 leaves
				// space above the title.
				RelativeLayout.LayoutParams param_toptitle = Uidata.getSuitableLayoutParams(this, 120,30);
				param_toptitle.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				param_toptitle.topMargin=Uidata.getSuitableMargin(this,30);
				image_toptitle.setLayoutParams(param_toptitle);
				image_toptitle.setId(10002);
				layout_base.addView(image_toptitle);
				
				/*=======Setting Return button=========*/
				ImageButton rebutton = new ImageButton(this);
				rebutton.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_ReturnBtn"));
				// Both bottom buttons share the 369 by 88 reference size; only their side margins
				// differ, 24 on the left and 45 on the right.
				LayoutParams params_rebuttonbtn =Uidata.getSuitableLayoutParams(this, 369, 88);
				params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
				params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
				params_rebuttonbtn.leftMargin=Uidata.getSuitableMargin(this, 24);
				params_rebuttonbtn.bottomMargin=Uidata.getSuitableMargin(this, 10);
				rebutton.setPadding(2, 2, 2, 2);
				rebutton.setLayoutParams(params_rebuttonbtn);
				rebutton.setScaleType(ScaleType.FIT_XY);
				rebutton.setId(10003);
				layout_base.addView(rebutton);
				rebutton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				
				/*=====Setting OKbutton=======*/
				ImageButton okbutton = new ImageButton(this);
				okbutton.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_okayBtn"));
				LayoutParams params_okbtn = Uidata.getSuitableLayoutParams(this, 369, 88);
				params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
				params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
				params_okbtn.rightMargin=Uidata.getSuitableMargin(this, 45);
				params_okbtn.bottomMargin=Uidata.getSuitableMargin(this, 10);
				okbutton.setPadding(2, 2, 2, 2);
				okbutton.setLayoutParams(params_okbtn);
				okbutton.setScaleType(ScaleType.FIT_XY);
				okbutton.setId(10004);
				layout_base.addView(okbutton);
				okbutton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AccountConfirm();
					}
				});
				
	/*=====Setting InputBoxaccount Box=======*/
				ImageView image_accountbox = new ImageView(this);
				image_accountbox.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_InputBox_natural"));
				image_accountbox.setScaleType(ScaleType.FIT_XY);
				RelativeLayout.LayoutParams param_accountbox = Uidata.getSuitableLayoutParams(this, 345,54);
				// The account box is centered under the title, and every later row aligns to it or
				// to its labels.
				param_accountbox.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
				param_accountbox.addRule(RelativeLayout.BELOW,image_toptitle.getId());
				param_accountbox.topMargin=Uidata.getSuitableMargin(this, 20);
				image_accountbox.setLayoutParams(param_accountbox);
				image_accountbox.setId(10005);
				layout_base.addView(image_accountbox);
				
				ImageView account = new ImageView(this);
				account.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_textAccount"));
				RelativeLayout.LayoutParams imageaccount = Uidata.getSuitableLayoutParams(this, 75,30);
				// The label shares the box's left and top edges, then moves inward by margins of
				// 30 and 12, so it sits inside the box image.
				imageaccount.addRule(RelativeLayout.ALIGN_LEFT,image_accountbox.getId());
				imageaccount.addRule(RelativeLayout.ALIGN_TOP,image_accountbox.getId());
				imageaccount.leftMargin=Uidata.getSuitableMargin(this, 30);
				imageaccount.topMargin=Uidata.getSuitableMargin(this, 12);
				account.setLayoutParams(imageaccount);
				account.setId(10006);
				layout_base.addView(account);
				inputaccount = new EditText(this);
				inputaccount.setText(inputfastaccount);
			    inputaccount.setTextColor(Color.GRAY);
				inputaccount.setSingleLine(true);
				inputaccount.setCursorVisible(false);
				// Keeps a long generated account on one line and scrolls it sideways instead of
				// wrapping.
				inputaccount.setHorizontallyScrolling(true);
				inputaccount.setBackgroundResource(0);
				inputaccount.setEnabled(false);
				inputaccount.setTextSize(18);
				RelativeLayout.LayoutParams params_inputaccoutn = Uidata.getSuitableLayoutParams(this, 225,80);
				params_inputaccoutn.addRule(RelativeLayout.RIGHT_OF, account.getId());
				// Placed below the title, with a top margin of 8, rather than aligned to the box,
				// so its height of 80 overlaps the box image.
				params_inputaccoutn.addRule(RelativeLayout.BELOW, image_toptitle.getId());
				params_inputaccoutn.topMargin=Uidata.getSuitableMargin(this, 8);
				inputaccount.setLayoutParams(params_inputaccoutn);
				inputaccount.setId(10007);
				layout_base.addView(inputaccount);
			    
				/*======Setting Password Box==========*/
				ImageView passwordfragme = new ImageView(this);
				passwordfragme.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_InputBox_natural"));
				RelativeLayout.LayoutParams param_passwordfragme = Uidata.getSuitableLayoutParams(this, 345,54);
				param_passwordfragme.addRule(RelativeLayout.BELOW,image_accountbox.getId());
				// Stacked under the account box with a gap of 15 and the same left edge, so both
				// boxes line up.
				param_passwordfragme.addRule(RelativeLayout.ALIGN_LEFT,image_accountbox.getId());
				param_passwordfragme.topMargin=Uidata.getSuitableMargin(this, 15);
				passwordfragme.setLayoutParams(param_passwordfragme);
				passwordfragme.setId(10008);
				passwordfragme.setScaleType(ScaleType.FIT_XY);
				layout_base.addView(passwordfragme);
	            
				ImageView password = new ImageView(this);
				password.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_textPassword"));
				RelativeLayout.LayoutParams imapassword = Uidata.getSuitableLayoutParams(this, 75,30);
				imapassword.addRule(RelativeLayout.ALIGN_LEFT,account.getId());
				imapassword.addRule(RelativeLayout.ALIGN_TOP,passwordfragme.getId());
				imapassword.topMargin=Uidata.getSuitableMargin(this, 12);
				password.setLayoutParams(imapassword);
				password.setId(10009);
				layout_base.addView(password);
				inputpassword = new EditText(this);
				// Stops the keyboard from opening its full-screen extract editor, which in
				// landscape would cover the form while the user types a new password.
				inputpassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
				inputpassword.setTextColor(Color.GRAY);
				inputpassword.setSingleLine(true);
				inputpassword.setBackgroundResource(0);
				inputpassword.setEnabled(false);
				inputpassword.setTextSize(18);
				RelativeLayout.LayoutParams params_passwrod = Uidata.getSuitableLayoutParams(this, 225,80);
				// Shares the account field's left edge, so both values start in the same column.
				params_passwrod.addRule(RelativeLayout.ALIGN_LEFT,inputaccount.getId());
				params_passwrod.addRule(RelativeLayout.BELOW,image_accountbox.getId());
				params_passwrod.topMargin=Uidata.getSuitableMargin(this, 4);
				inputpassword.setLayoutParams(params_passwrod);
				inputpassword.setId(10010);
				layout_base.addView(inputpassword);
	     
				/*=========Setting Change Password button=======*/
				ImageView change_password = new ImageView(this);
				change_password.setImageBitmap(ResourceImage.getImageFromResource(this, "sdk_btnChangePassword"));
				RelativeLayout.LayoutParams Changepassword = Uidata.getSuitableLayoutParams(this, 150,60);
				// Put to the right of the password box and level with its top, outside the box
				// image.
				Changepassword.addRule(RelativeLayout.RIGHT_OF,passwordfragme.getId());
				Changepassword.addRule(RelativeLayout.ALIGN_TOP,passwordfragme.getId());
				change_password.setLayoutParams(Changepassword);
				change_password.setId(10011);
				layout_base.addView(change_password);
				change_password.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						inputpassword.setEnabled(true);
						inputpassword.setText("");
						inputpassword.requestFocus();
					}
				});
				
				/*=========Setting CheckBox===========*/
			    layout_base.addView(AcceptCheckBox(password));
				// Set after the checkbox, which is anchored below the password label in this
				// orientation.
				this.setContentView(layout_base);
					
				
	
		}
		
		/**
		 * Creates a new confirm client on each tap, replacing the field, then sends the account
		 * and password text as they are now; the outcome comes back only through the listener set
		 * up in createhttpclient_confirm.
		 */
		public void AccountConfirm()/*Account confirm*/
		 
		{
			
			createhttpclient_confirm();
			authhttpclient_confirm.Auth_RegisterAccount(inputaccount.getText().toString(),inputpassword.getText().toString());
		}
		
		 /**
		  * Returns the credentials to the starting activity and closes this one. ResultType is 1,
		  * and userid and userpwd hold the two strings passed in.
		  */
		 private void SetFinish(String thisuserid, String thisuserpwd) {
				Intent resultdata = new Intent();
				Bundle bundle = new Bundle();
				// The caller reads these keys; the confirm listener passes the password field text.
				bundle.putInt("ResultType", 1);
				bundle.putString("userid", thisuserid);
				bundle.putString("userpwd", thisuserpwd);
				resultdata.putExtras(bundle);
				// When this activity is embedded in a parent activity, the result must be set on
				// the parent for the original caller to receive it.
				if(getParent()==null)
				this.setResult(Activity.RESULT_OK, resultdata);
				else
				getParent().setResult(Activity.RESULT_OK, resultdata);
				// Called after setResult, so the result is delivered as the activity closes.
				this.finish();
			}
		 /**
		  * Sets up the quick-account client. Its listener fills both fields on code 1 and shows a
		  * toast for every other code.
		  */
		 private void createhttpclient(){
				
				   authhttpclient = new AuthHttpClient(this);
				    authhttpclient.AuthEventListener(new OnAuthEventListener() {

					  @Override
					  public void onProcessDoneEvent(int Code, String Message, Long uid,
								String Account, String Pwd) {
							// Code 1 copies the server's Account and Pwd into the fields; known
							// negative codes show a fixed long toast; any other code shows the
							// server's Message as a short toast. For example, -98 shows
							// Systemerror, and 3 shows Message.
							switch (Code) {
							case 1:
								inputaccount.setText(Account);
								inputpassword.setText(Pwd);
								break;
							case -1:
								Toast.makeText(Fastregistration.this, "appid Error",
										Toast.LENGTH_LONG).show();
								break;
							// Codes -2 and -98 both show the system-error text in this listener.
							case -2:
								Toast.makeText(Fastregistration.this,
										ThailandText.Systemerror,
										Toast.LENGTH_LONG).show();
								break;
							case -99:
								Toast.makeText(Fastregistration.this,
										ThailandText.Applicationerror,
										Toast.LENGTH_LONG).show();
								break;
							case -98:
								Toast.makeText(Fastregistration.this,
										ThailandText.Systemerror,
										Toast.LENGTH_LONG).show();
								break;
							case -97:
								Toast.makeText(Fastregistration.this,
										ThailandText.codeerror,
										Toast.LENGTH_LONG).show();
                                   break;
							default:
								Toast.makeText(Fastregistration.this, Message,
										Toast.LENGTH_SHORT).show();
								break;

							}
							// Runs for every code, after the switch, and prints the code, message,
							// uid and account to standard output.
							System.out.println("Code " + Code + "  message "
									+ "  " + Message + "  uid " + uid
									+ "  Account " + Account);
						}

					});
					}
				 /**
				  * Sets up the registration client. Its code-1 path stores the uid and ends the
				  * activity; every other code only shows a toast and leaves the form open for
				  * another try.
				  */
				 private void createhttpclient_confirm(){
					
					   authhttpclient_confirm = new AuthHttpClient(this);
					   authhttpclient_confirm.AuthEventListener(new OnAuthEventListener() {

						  @Override
						  public void onProcessDoneEvent(int Code, String Message, Long uid,
									String Account, String Pwd) {
								switch (Code) {
								case 1:
									 Toast.makeText(Fastregistration.this,ThailandText.Registersuccess, Toast.LENGTH_LONG).show();
									 // The uid is unboxed by Long.toString(long), so the success
									 // path needs a non-null uid; it is saved before SetFinish
									 // closes the activity.
									 Saveaccountandpassword.saveUserUid(Long.toString(uid),Fastregistration.this);
									 // Returns the text now in the fields, which is what the user
									 // submitted, and not the Account or Pwd passed to this
									 // callback.
									 SetFinish(inputaccount.getText().toString(), inputpassword.getText().toString());
									 break;
								case -1:
									Toast.makeText(Fastregistration.this, "appid  Error",
											Toast.LENGTH_LONG).show();
									break;
								// Here -2 means the password length was rejected, so the text asks
								// for 6 to 16 characters.
								case -2:
									Toast.makeText(Fastregistration.this,
											ThailandText.pw_length6_16,
											Toast.LENGTH_LONG).show();
									break;
								case -99:
									Toast.makeText(Fastregistration.this,
											ThailandText.Applicationerror,
											Toast.LENGTH_LONG).show();
									break;
								case -98:
									Toast.makeText(Fastregistration.this,
											ThailandText.Systemerror,
											Toast.LENGTH_LONG).show();
									break;
								case -97:
									Toast.makeText(Fastregistration.this,
											ThailandText.codeerror,
											Toast.LENGTH_LONG).show();
	                                   break;
								default:
									Toast.makeText(Fastregistration.this, Message,
											Toast.LENGTH_SHORT).show();
									break;

								}
							}

						});
						}
		 /**
		  * Sends the request for a generated account; it needs authhttpclient to exist, and its
		  * answer lands in the createhttpclient listener.
		  */
		 public void fastregistration(){
			 authhttpclient.Auth_QuickAccount();
		 }
		 /**
		  * Writes the flag under the key "isRead" in a private preferences file that is also named
		  * "isRead". commit writes synchronously, then a success toast is shown.
		  */
		 public void SavePreferences(boolean isRead){
				SharedPreferences load_Preferences=getSharedPreferences("isRead",Context.MODE_PRIVATE);
				SharedPreferences.Editor load_editor =load_Preferences.edit();
				load_editor.putBoolean("isRead",isRead);
				load_editor.commit();
				Toast.makeText(this, ThailandText.Successfullysaved, Toast.LENGTH_LONG).show();
		}
		
		 /**
		  * Reads the same file and key; it returns false if SavePreferences has never stored a
		  * value.
		  */
		 public boolean loadSavedPreferences(){
			SharedPreferences load_getfull=getSharedPreferences("isRead", Context.MODE_PRIVATE);
			return load_getfull.getBoolean("isRead", false);
		}
		 /**
		  * Shared click listener used by the agreement checkbox.
		  */
		 public OnClickListener onClick=new OnClickListener(){

			@Override
			public void onClick(View v) {
				// getClass() matches CheckBox exactly, not subclasses. A tap first toggles the
				// box, and this line sets it back to checked, so a tap never leaves it unchecked.
				if(v.getClass() == CheckBox.class){
					((CheckBox) v).setChecked(true);
					}
				// Opens the terms page through ACTION_VIEW, so an installed browser or other
				// handler for web links shows it.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://th.portal.example/clause2"));
				Fastregistration.this.startActivity(intent);
			}
						
		};
		 
		 /**
		  * Builds the agreement checkbox and positions it relative to the view passed in: above it
		  * in portrait, below it and left-aligned in landscape. It always gets id 10099 and starts
		  * checked.
		  */
		 private View AcceptCheckBox(View v){
				CheckBox checkBox = new CheckBox(this);
	            // The HTML source has a plain part followed by an underlined red part;
	            // Html.fromHtml turns those tags into styled text.
	            String source = "ได้อ่านและเห็นด้วยต่อการสมัครสมาชิกแล้ว" +
					"<u><font color='red'>ข้อตกลงสำหรับสมาชิก</font></u>";
				checkBox.setText(Html.fromHtml(source));
				checkBox.setTextColor(Color.BLACK);
			
				LayoutParams params_checkBox;
			// Reads the orientation again, so it takes the same branch that onCreate took when it
			// chose the layout.
			if(getResources().getConfiguration().orientation ==Configuration.ORIENTATION_PORTRAIT){
				   params_checkBox =Uidata.getSuitableLayoutParams(this, 800, 100);
					params_checkBox.addRule(RelativeLayout.ABOVE, v.getId());
					params_checkBox.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
					// The left margin of 50 and right margin of 20 are scaled by width, and the
					// bottom margin of 150 by height, lifting the box well above the return
					// button.
					params_checkBox.setMargins(Uidata.ResizeWidthByDevice(this, +50),0,Uidata.ResizeWidthByDevice(this, 20),Uidata.ResizeHeightByDevice(this,150) );
				}
			else{
					 params_checkBox =Uidata.getSuitableLayoutParams(this, 500, 80);
					  checkBox.setTextColor(Color.BLACK);
					  params_checkBox.addRule(RelativeLayout.BELOW,v.getId());
					params_checkBox.addRule(RelativeLayout.ALIGN_LEFT,v.getId());
					params_checkBox.topMargin=Uidata.getSuitableMargin(this, 30);
					// setMargins sets all four margins, so it replaces the topMargin set above
					// with the same scaled 30; the negative left value of -30 shifts the box left
					// of the anchor's edge.
					params_checkBox.setMargins(Uidata.ResizeWidthByDevice(this,-30),Uidata.getSuitableMargin(this, 30),Uidata.ResizeWidthByDevice(this, 100),0);
				}
		    	checkBox.setLayoutParams(params_checkBox);
				checkBox.setId(10099);
				// Starts checked; AccountConfirm sends the request without reading this box.
				checkBox.setChecked(true);
				checkBox.setOnClickListener(onClick);
				return checkBox;
			}
}
