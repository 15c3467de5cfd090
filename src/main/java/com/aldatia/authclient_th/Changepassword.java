/*
 * Shows a screen where the user changes their password and returns the new credentials to the
 * activity that started it. onCreate builds one of two hand-made view trees. The portrait tree
 * lays rows out with bottom margins above the back button, and the landscape tree stacks rows
 * downward from a title. Both trees assign the same four EditText fields. The stored account and
 * old password are then copied into two disabled fields, and again on every onRestart. Pressing OK
 * runs ComparisonPassword, which calls changeaccountpassword only when the new and confirm entries
 * match; on result code 1, SetFinish puts the account and new password into the result Intent and
 * closes the activity.
 */
package com.aldatia.authclient_th;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aldatia.niceplaymol.DppxExchang;
import com.aldatia.niceplaymol.ResourceImage;
import com.aldatia.authclient_th.httpclient.AuthHttpClient;
import com.aldatia.authclient_th.httpclient.AuthHttpClient.OnAuthEventListener;
import com.aldatia.textimagedata.ThailandText;
import com.aldatia.textimagedata.UI_Images.ImageName;
import com.aldatia.textimagedata.Uidata;

public class Changepassword extends Activity{
	Button button,button2;
	ImageView imageTop;
	EditText inputaccount,inputpassword,inputnewpassword,inputdeterminepassword;
	ImageView imageview,account,oldpassword,ninesdkpicture;
	Bitmap bbbbb,imageaccoutnfragme,oldpasswordf,cm,am;
	int height;
	BitmapDrawable ad;
	RelativeLayout layout_base;
	MissionObject missionobject;
	/**
	 * Replaced on every submit by changeaccountpassword, so each request gets its own client and
	 * its own listener.
	 */
	AuthHttpClient authhttpclient;
	public boolean accounttest=false,passwordtest=false,paswwordtesttwo=false,newpasswordtest=false,newpasswordtesttwo=false,determinepasswrod=false,determinepasswrodtwo=false;
	/**
	 * Builds the view tree for the current orientation, then fills the account and old password
	 * fields from storage.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any setContentView call, and both builders below
        // end with setContentView, so moving this line after them makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);				
        // Orientation is read once, at creation. Each branch creates its own views and IDs, and
        // both branches assign inputaccount, inputpassword, inputnewpassword and
        // inputdeterminepassword.
        if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
        	CreatechangepasswrodUI();		
        }
        else{
        	createLandscapeChangePasswordUI();
        }
    	// Must run after a builder, because it calls setText on inputaccount and inputpassword,
    	// which stay null until a builder assigns them.
    	GetaccountandpasswordString();
	}
	
	/**
	 * Runs when the activity returns from being stopped. It re-reads the stored account and
	 * password, so the disabled fields show the latest saved values instead of the ones read in
	 * onCreate.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		GetaccountandpasswordString();
	}
	/**
	 * Portrait layout. Every row is anchored ABOVE the back button and raised to its height by a
	 * large bottom margin, so a bigger margin puts a row higher on screen. For example, the
	 * account row uses 900 for its box, 970 for its label and 1160 for its field, while the
	 * confirm row uses 150, 140 and 165. Changing one row's margins can therefore push it into its
	 * neighbour.
	 */
	public void CreatechangepasswrodUI(){
		
    	// This local has the same name as the field, and the field is not assigned by this method.
    	RelativeLayout layout_base = new RelativeLayout(this);
    	RelativeLayout.LayoutParams param_base = new RelativeLayout.LayoutParams(
    			RelativeLayout.LayoutParams.FILL_PARENT,
    			RelativeLayout.LayoutParams.FILL_PARENT);
    	layout_base.setPadding(0, 0, 0, 0);
    	layout_base.setLayoutParams(param_base);

    	/* 背景 */
    	ImageView image_background = new ImageView(this);
    	image_background.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_bg"));
    	image_background.setScaleType(ScaleType.FIT_XY);
    	RelativeLayout.LayoutParams param_background = new RelativeLayout.LayoutParams(
    			RelativeLayout.LayoutParams.FILL_PARENT,
    			RelativeLayout.LayoutParams.FILL_PARENT);
    	param_background.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	param_background.leftMargin=0;
    	param_background.rightMargin=0;
    	image_background.setLayoutParams(param_background);
    	// The fixed IDs let the RelativeLayout rules below refer to views through getId(). They
    	// only need to be distinct within this one tree.
    	image_background.setId(10000);
    	layout_base.addView(image_background);
    	
        /*Logo*/
    	ImageView image_toplogo = new ImageView(this);
    	image_toplogo.setImageBitmap(ResourceImage.getImageFromResource(this,"LOGO"));
    	RelativeLayout.LayoutParams param_toplogo = new RelativeLayout.LayoutParams(
    			Uidata.ResizeWidthByDevice(this,180),
    			Uidata.ResizeHeightByDevice(this,210));
        // The logo's size goes through Uidata, but its top offset is converted from 20 dp with
        // DppxExchang, so its position scales differently from the rows below.
        param_toplogo.setMargins(0, (int)DppxExchang.dpToPx(this,20), 0, 0);	
        param_toplogo.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	image_toplogo.setLayoutParams(param_toplogo);
    	image_toplogo.setId(10001);
    	layout_base.addView(image_toplogo);

    	/*小標題*/
    	ImageView image_toptitle = new ImageView(this);
    	image_toptitle.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_title02"));
    	image_toptitle.setScaleType(ScaleType.FIT_XY);    	
    	// The title and both buttons take their LayoutParams from GetOfferWallUILayoutParam, keyed
    	// by ImageName, instead of fixed sizes.
    	RelativeLayout.LayoutParams param_toptitle = Uidata.GetOfferWallUILayoutParam(ImageName.niceplaychangepassword,this);    	
    	param_toptitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	image_toptitle.setLayoutParams(param_toptitle);  
    	image_toptitle.setId(10002);
    	layout_base.addView(image_toptitle);
    	
        /* 回上頁 */
    	ImageButton rebutton  = new ImageButton(this);
    	rebutton.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_ReturnBtn"));
        RelativeLayout.LayoutParams params_rebuttonbtn = Uidata.GetOfferWallUILayoutParam(ImageName.rebutton,this);
        params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Every form row below uses this button as its ABOVE anchor. Changing the button's size or
        // its 35 bottom margin therefore shifts the whole form up or down.
        params_rebuttonbtn.setMargins(
        		Uidata.ResizeHeightByDevice(this,40)
        		,0,0
        		,Uidata.ResizeHeightByDevice(this,35));
        rebutton.setPadding(0, 0, 0, 0);
        rebutton.setLayoutParams(params_rebuttonbtn);
        rebutton.setScaleType(ScaleType.FIT_XY);
        rebutton.setId(10003);
        // Back only calls finish without setting a result, so a caller waiting on
        // startActivityForResult receives RESULT_CANCELED unless a result was set earlier.
        rebutton.setOnClickListener(new OnClickListener() {
             public void onClick(View v) {
            	 Changepassword.this.finish();
                }
            });
        layout_base.addView(rebutton);
        

    	//ok button 
    	ImageButton okbutton  = new ImageButton(this);
    	okbutton.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_okayBtn"));
        RelativeLayout.LayoutParams params_okbtn = Uidata.GetOfferWallUILayoutParam(ImageName.okbutton,this);
        params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params_okbtn.setMargins(Uidata.ResizeHeightByDevice(this,80)
        		,0,Uidata.ResizeHeightByDevice(this,40),Uidata.ResizeHeightByDevice(this,35));
        okbutton.setPadding(0, 0, 0, 0);
        okbutton.setLayoutParams(params_okbtn);
        okbutton.setScaleType(ScaleType.FIT_XY);
        okbutton.setId(10004);
        // OK does not contact the server itself; ComparisonPassword decides whether a request is
        // sent at all.
        okbutton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	ComparisonPassword();
              }
            });
        layout_base.addView(okbutton);
    	
    	//帳號的部分
    	
    	ImageView  image_accountbox= new ImageView(this);
    	image_accountbox.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_InputBox2_natural"));
        RelativeLayout.LayoutParams param_accountbox = Uidata.GetOfferWallUILayoutParam(ImageName.img_accountbox,this);
  
        // Each portrait row is three separate siblings: a box image, a label image and an
        // EditText. They line up only through their margins, not by nesting.
        param_accountbox.addRule(RelativeLayout.ABOVE, rebutton.getId());
        param_accountbox.setMargins(Uidata.ResizeHeightByDevice(this,10),0,0,Uidata.ResizeHeightByDevice(this,900));
        param_accountbox.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        image_accountbox.setLayoutParams(param_accountbox);
        image_accountbox.setId(10005);
        layout_base.addView(image_accountbox);
        
    	ImageView  account= new ImageView(this);
    	account.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_textAccount"));
    	account.setScaleType(ScaleType.FIT_XY);
        RelativeLayout.LayoutParams imageaccount = Uidata.GetOfferWallUILayoutParam(ImageName.img_account,this);
        imageaccount.addRule(RelativeLayout.ABOVE, rebutton.getId());
        imageaccount.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imageaccount.setMargins(Uidata.ResizeHeightByDevice(this,140),0,0,Uidata.ResizeHeightByDevice(this,970));
        account.setLayoutParams(imageaccount);
        
        account.setId(10006);
        layout_base.addView(account);
        
        // The account field is display-only. It is disabled, it is filled later by
        // GetaccountandpasswordString, and its text is what changeaccountpassword sends as the
        // account.
        inputaccount = new EditText(this);
        inputaccount.setTextColor(Color.GRAY);
        inputaccount.setSingleLine(true);
        inputaccount.setBackgroundResource(0);
        inputaccount.setTextSize(18);
        inputaccount.setEnabled(false);
        RelativeLayout.LayoutParams params_inputaccoutn = Uidata.GetOfferWallUILayoutParam(ImageName._uiaccount,this);
        params_inputaccoutn.addRule(RelativeLayout.ABOVE, rebutton.getId());
        params_inputaccoutn.addRule(RelativeLayout.RIGHT_OF,account.getId());
        params_inputaccoutn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,account.getId());
        params_inputaccoutn.setMargins(Uidata.ResizeHeightByDevice(this,10),0,0,Uidata.ResizeHeightByDevice(this,1160));
        inputaccount.setLayoutParams(params_inputaccoutn);
        inputaccount.setId(10007);
        layout_base.addView(inputaccount);
        
        //密碼的部分
    	ImageView  passwordfragme= new ImageView(this);
    	passwordfragme.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_InputBox2_natural"));
        RelativeLayout.LayoutParams param_passwordfragme = Uidata.GetOfferWallUILayoutParam(ImageName.img_accountbox,this);
  
        param_passwordfragme.addRule(RelativeLayout.ABOVE, rebutton.getId());
        param_passwordfragme.setMargins(Uidata.ResizeHeightByDevice(this,10),0,0,Uidata.ResizeHeightByDevice(this,650));
        param_passwordfragme.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        passwordfragme.setLayoutParams(param_passwordfragme);
        passwordfragme.setId(10008);
        layout_base.addView(passwordfragme);
        
    	ImageView  password= new ImageView(this);
    	password.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_textOldPassword"));
        RelativeLayout.LayoutParams imapassword = new RelativeLayout.LayoutParams(
        		Uidata.ResizeWidthByDevice(this,200),
        		Uidata.ResizeHeightByDevice(this,200));
        imapassword.addRule(RelativeLayout.ABOVE, rebutton.getId());
        imapassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imapassword.setMargins(Uidata.ResizeHeightByDevice(this,150),0,0,Uidata.ResizeHeightByDevice(this,650));
        password.setLayoutParams(imapassword);
        password.setId(10009);
        layout_base.addView(password);
        
        // The old password is also disabled and filled from storage. PasswordTransformationMethod
        // masks it on screen, while getText() still returns the stored characters that are sent to
        // the server.
        inputpassword=new EditText(this);
        inputpassword.setTextColor(Color.GRAY);
        inputpassword.setSingleLine(true);
        inputpassword.setEnabled(false);
        inputpassword.setBackgroundResource(0);
        inputpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
		inputpassword.setTextSize(18);
        RelativeLayout.LayoutParams params_passwrod = Uidata.GetOfferWallUILayoutParam(ImageName._uiaccount,this);
        params_passwrod.addRule(RelativeLayout.ABOVE, rebutton.getId());
        params_passwrod.addRule(RelativeLayout.RIGHT_OF,password.getId());
        params_passwrod.setMargins(Uidata.ResizeHeightByDevice(this,10),0,0,Uidata.ResizeHeightByDevice(this,670));
        inputpassword.setLayoutParams(params_passwrod);
        inputpassword.setId(10010);
        layout_base.addView(inputpassword);
        
        
    	//新密碼的部分
    	ImageView  newpassword= new ImageView(this);
    	newpassword.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_InputBox2_natural"));
        RelativeLayout.LayoutParams param_newpasswordfragme = Uidata.GetOfferWallUILayoutParam(ImageName.img_accountbox,this);
        param_newpasswordfragme.addRule(RelativeLayout.ABOVE, rebutton.getId());
        param_newpasswordfragme.setMargins(Uidata.ResizeHeightByDevice(this,10),0,0,Uidata.ResizeHeightByDevice(this,410));
        param_newpasswordfragme.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        newpassword.setLayoutParams(param_newpasswordfragme);
        newpassword.setId(10011);
        layout_base.addView(newpassword);
        
    	ImageView  newpasswordpicture= new ImageView(this);
    	newpasswordpicture.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_textNewPassword"));
        RelativeLayout.LayoutParams imgnewpassword = new RelativeLayout.LayoutParams(
        		Uidata.ResizeWidthByDevice(this,200),
        		Uidata.ResizeHeightByDevice(this,200));
        imgnewpassword.addRule(RelativeLayout.ABOVE, rebutton.getId());
        imgnewpassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imgnewpassword.setMargins(Uidata.ResizeWidthByDevice(this,150),0,0,Uidata.ResizeHeightByDevice(this,410));
        newpasswordpicture.setLayoutParams(imgnewpassword);
        newpasswordpicture.setId(10012);
        layout_base.addView(newpasswordpicture);
        
        // New password entry, masked by the TEXT_VARIATION_PASSWORD input type. On success, this
        // field's text, not the confirm text, is what goes back in the result bundle.
        inputnewpassword=new EditText(this);
        inputnewpassword.setHint(ThailandText.newpassword);
        inputnewpassword.setSingleLine(true);
        inputnewpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputnewpassword.setBackgroundResource(0);
        inputnewpassword.setTextColor(Color.BLACK);
		inputnewpassword.setTextSize(18);
        RelativeLayout.LayoutParams params_newpasswrod = Uidata.GetOfferWallUILayoutParam(ImageName._uiaccount,this);
        params_newpasswrod.addRule(RelativeLayout.ABOVE, rebutton.getId());
        // Anchored RIGHT_OF the old-password label rather than the new-password label, as is the
        // confirm field. The old, new and confirm fields therefore start from one edge and differ
        // only by their left margins of 10, 30 and 40.
        params_newpasswrod.addRule(RelativeLayout.RIGHT_OF,password.getId());
        params_newpasswrod.setMargins(Uidata.ResizeHeightByDevice(this,30),0,0,Uidata.ResizeHeightByDevice(this,430));
        inputnewpassword.setLayoutParams(params_newpasswrod);
        inputnewpassword.setId(10013);
        layout_base.addView(inputnewpassword);

    	//再次新密碼的部分
    	ImageView  determinepasswordf= new ImageView(this);
    	determinepasswordf.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_InputBox2_natural"));
        RelativeLayout.LayoutParams param_determinepasswordf = Uidata.GetOfferWallUILayoutParam(ImageName.img_accountbox,this);
        param_determinepasswordf.addRule(RelativeLayout.ABOVE, rebutton.getId());
        param_determinepasswordf.setMargins(Uidata.ResizeWidthByDevice(this,10),0,0,Uidata.ResizeHeightByDevice(this,150));
        param_determinepasswordf.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        determinepasswordf.setLayoutParams(param_determinepasswordf);
        determinepasswordf.setId(10014);
        layout_base.addView(determinepasswordf);
        
        
    	ImageView  determinepassword= new ImageView(this);
    	determinepassword.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_textConfirmPassword"));
        RelativeLayout.LayoutParams p_determinepassword = new RelativeLayout.LayoutParams(
        		Uidata.ResizeWidthByDevice(this,200),
        		Uidata.ResizeHeightByDevice(this,200));
        p_determinepassword.addRule(RelativeLayout.ABOVE, rebutton.getId());
        p_determinepassword.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        p_determinepassword.setMargins(Uidata.ResizeHeightByDevice(this,150),0,0,Uidata.ResizeHeightByDevice(this,140));
        determinepassword.setLayoutParams(p_determinepassword);
        determinepassword.setId(10015);
        layout_base.addView(determinepassword);
        
        // Confirm entry. Its text must equal inputnewpassword for a request to go out, and it is
        // the value actually sent as the new password.
        inputdeterminepassword=new EditText(this);
        inputdeterminepassword.setHint(ThailandText.passwordAgain);
        inputdeterminepassword.setSingleLine(true);
        inputdeterminepassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputdeterminepassword.setBackgroundResource(0);
		inputdeterminepassword.setTextSize(18);
        RelativeLayout.LayoutParams p_ninputdeterminepass = Uidata.GetOfferWallUILayoutParam(ImageName._uiaccount,this);
        p_ninputdeterminepass.addRule(RelativeLayout.ABOVE, rebutton.getId());
        p_ninputdeterminepass.addRule(RelativeLayout.RIGHT_OF,password.getId());
        p_ninputdeterminepass.setMargins(Uidata.ResizeHeightByDevice(this,40),0,0,Uidata.ResizeHeightByDevice(this,165));
        inputdeterminepassword.setLayoutParams(p_ninputdeterminepass);
        inputdeterminepassword.setId(10016);
        layout_base.addView(inputdeterminepassword);

    	setContentView(layout_base);        
	}
	
	/**
	 * Landscape layout. Rows are chained top-down with BELOW and ALIGN_LEFT, and sizes and margins
	 * go through Uidata.getSuitableLayoutParams and getSuitableMargin. The box images form one
	 * chain under the title and the EditTexts form a second chain under the title. The two chains
	 * stay in step only through their numbers: each box takes 45 plus a 15 top margin, which is
	 * 60, the same as each field's height of 60.
	 */
	private void createLandscapeChangePasswordUI() {
		
		RelativeLayout layout_base = new RelativeLayout(this);
        RelativeLayout.LayoutParams param_base = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.FILL_PARENT,
        		RelativeLayout.LayoutParams.FILL_PARENT);
        layout_base.setLayoutParams(param_base);
        
        /* 背景 */
        ImageView image_background = new ImageView(this);
        
        // The background is loaded with getImageFromResourceJpg and the resource name "bg", unlike
        // the getImageFromResource calls used for every other image here.
        image_background.setImageBitmap(ResourceImage.getImageFromResourceJpg(this,"bg"));
        
        
        image_background.setScaleType(ScaleType.FIT_XY);
        RelativeLayout.LayoutParams param_background = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.FILL_PARENT,
        		RelativeLayout.LayoutParams.FILL_PARENT);
        param_background.addRule(RelativeLayout.CENTER_VERTICAL);
        image_background.setLayoutParams(param_background);
        image_background.setId(10015);
        layout_base.addView(image_background);

        /*修改密碼*/
        ImageView image_toptitle = new ImageView(this);
        image_toptitle.setImageBitmap(ResourceImage.getImageFromResource(this,"changePW_title"));                       
        
        RelativeLayout.LayoutParams param_toptitle =Uidata
				.getSuitableLayoutParams(
						this, 120, 30);
        param_toptitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// This margin sets where the whole form begins, because both the box chain and the field
		// chain hang from the title with BELOW.
		param_toptitle.topMargin = Uidata.getSuitableMargin(this, 30);
        image_toptitle.setLayoutParams(param_toptitle);
        image_toptitle.setId(10002);        
        layout_base.addView(image_toptitle);

        /* 回上頁 */
        ImageButton rebutton  = new ImageButton(this);
        rebutton.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_ReturnBtn"));
        RelativeLayout.LayoutParams params_rebuttonbtn =Uidata
				.getSuitableLayoutParams(
						this, 369, 88);
        params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params_rebuttonbtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params_rebuttonbtn.leftMargin = Uidata
				.getSuitableMargin(this, 24);
        params_rebuttonbtn.bottomMargin = Uidata
				.getSuitableMargin(this, 10);
        // Padding is given in raw pixels and does not pass through Uidata, so it does not scale
        // with the screen.
        rebutton.setPadding(2, 2, 2, 2);
        rebutton.setLayoutParams(params_rebuttonbtn);
        rebutton.setScaleType(ScaleType.FIT_XY);        
        rebutton.setId(10003);
        layout_base.addView(rebutton);
        // Behaves like the portrait back button: it finishes without setting a result.
        rebutton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	Changepassword.this.finish();
                }
            });
        
   	 /* OK button*/
    ImageButton okbutton  = new ImageButton(this);
    okbutton.setImageBitmap(ResourceImage.getImageFromResource(this,"sdk_okayBtn"));
    RelativeLayout.LayoutParams params_okbtn = Uidata
    		.getSuitableLayoutParams(
    				this, 369, 88);
    params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    params_okbtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    params_okbtn.rightMargin = Uidata.getSuitableMargin(this, 45);
    params_okbtn.bottomMargin = Uidata.getSuitableMargin(this, 10);
    okbutton.setPadding(2, 2, 2, 2);
    okbutton.setLayoutParams(params_okbtn);
    okbutton.setScaleType(ScaleType.FIT_XY);
    okbutton.setId(10004);
    layout_base.addView(okbutton);
    okbutton.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
        	ComparisonPassword();
          }
        });
        
    
        /* 帳號框 */
        ImageView  image_accountbox= new ImageView(this);
        image_accountbox.setImageBitmap(ResourceImage.getImageFromResource(this,"input_ID"));
        RelativeLayout.LayoutParams param_accountbox = Uidata                
        		.getSuitableLayoutParams(
        				this, 450, 45);
        param_accountbox.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The account box is centred horizontally. Each later box sits BELOW the previous one and
        // ALIGN_LEFT to it, so all boxes share the account box's left edge.
        param_accountbox.addRule(RelativeLayout.BELOW, image_toptitle.getId());
        param_accountbox.topMargin = Uidata
				.getSuitableMargin(this, 15);
        image_accountbox.setLayoutParams(param_accountbox);
        image_accountbox.setId(10005);
        layout_base.addView(image_accountbox);

        /* 使用者帳號 */
        inputaccount = new EditText(this);
        // IME_FLAG_NO_EXTRACT_UI stops the soft keyboard from switching to its full-screen editor
        // in landscape, so the form stays visible while typing. Every EditText in this layout sets
        // it.
        inputaccount.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        inputaccount.setTextColor(Color.BLACK);
        inputaccount.setSingleLine(true);
        inputaccount.setBackgroundResource(0);
        inputaccount.setTextSize(14);
        inputaccount.setEnabled(false);
        RelativeLayout.LayoutParams params_inputaccoutn = Uidata
				.getSuitableLayoutParams(
						this, 200, 60);
        params_inputaccoutn.addRule(RelativeLayout.BELOW, image_toptitle.getId());
        // The field chain starts 10 below the title and 15 in from its left edge, while the box
        // chain starts 15 below the title. The later fields add no margins of their own.
        params_inputaccoutn.addRule(RelativeLayout.ALIGN_LEFT, image_toptitle.getId());
        params_inputaccoutn.leftMargin = Uidata
				.getSuitableMargin(this, 15);
        params_inputaccoutn.topMargin = Uidata
				.getSuitableMargin(this, 10);
        inputaccount.setLayoutParams(params_inputaccoutn);
        inputaccount.setId(10007);
        layout_base.addView(inputaccount);
        
        
        // 舊密碼
    	ImageView  passwordfragme= new ImageView(this);
    	passwordfragme.setImageBitmap(ResourceImage.getImageFromResource(this,"changePW_input_oldPW"));
        RelativeLayout.LayoutParams param_passwordfragme = Uidata                
        		.getSuitableLayoutParams(
        				this, 450, 45);
        param_passwordfragme.addRule(RelativeLayout.BELOW, image_accountbox.getId());        
        param_passwordfragme.addRule(RelativeLayout.ALIGN_LEFT, image_accountbox.getId());
        param_passwordfragme.topMargin = Uidata
				.getSuitableMargin(this, 15);
        passwordfragme.setLayoutParams(param_passwordfragme);
        passwordfragme.setId(10008);
        layout_base.addView(passwordfragme);
                                       
        inputpassword=new EditText(this);
        inputpassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        inputpassword.setTextColor(Color.BLACK);
        inputpassword.setSingleLine(true);
        inputpassword.setEnabled(false);
        inputpassword.setBackgroundResource(0);
        inputpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        inputpassword.setTextSize(14);
        RelativeLayout.LayoutParams params_passwrod = Uidata                
        		.getSuitableLayoutParams(
        				this, 200, 60);        
        // There is no top margin here. The 60-unit height of the field above is what moves this
        // field down by one box step.
        params_passwrod.addRule(RelativeLayout.BELOW, inputaccount.getId());        
        params_passwrod.addRule(RelativeLayout.ALIGN_LEFT, inputaccount.getId());        
        inputpassword.setLayoutParams(params_passwrod);
        inputpassword.setId(10010);
        layout_base.addView(inputpassword);

        // 新密碼
    	ImageView  newpassword= new ImageView(this);
    	newpassword.setImageBitmap(ResourceImage.getImageFromResource(this,"changePW_input_newPW"));
        RelativeLayout.LayoutParams param_newpasswordfragme = Uidata                
        		.getSuitableLayoutParams(
        				this, 450, 45);
        param_newpasswordfragme.addRule(RelativeLayout.BELOW, passwordfragme.getId());        
        param_newpasswordfragme.addRule(RelativeLayout.ALIGN_LEFT, passwordfragme.getId());
        param_newpasswordfragme.topMargin = Uidata
				.getSuitableMargin(this, 15);
        newpassword.setLayoutParams(param_newpasswordfragme);
        newpassword.setId(10011);
        layout_base.addView(newpassword);
     
        inputnewpassword=new EditText(this);
        inputnewpassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        inputnewpassword.setHint(ThailandText.newpassword);
        inputnewpassword.setSingleLine(true);
        inputnewpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputnewpassword.setBackgroundResource(0);
        inputnewpassword.setTextSize(14);
        RelativeLayout.LayoutParams params_newpasswrod = Uidata                
        		.getSuitableLayoutParams(
        				this, 200, 60);
        params_newpasswrod.addRule(RelativeLayout.BELOW, inputpassword.getId());        
        params_newpasswrod.addRule(RelativeLayout.ALIGN_LEFT, inputpassword.getId());
        inputnewpassword.setLayoutParams(params_newpasswrod);
        inputnewpassword.setId(10013);
        layout_base.addView(inputnewpassword);
        
        //再次確認密碼
    	ImageView  determinepasswordf= new ImageView(this);
    	determinepasswordf.setImageBitmap(ResourceImage.getImageFromResource(this,"input_confirmPW"));
        RelativeLayout.LayoutParams param_determinepasswordf = Uidata                
        		.getSuitableLayoutParams(
        				this, 450, 45);
        param_determinepasswordf.addRule(RelativeLayout.BELOW, newpassword.getId());        
        param_determinepasswordf.addRule(RelativeLayout.ALIGN_LEFT, newpassword.getId());
        param_determinepasswordf.topMargin = Uidata
				.getSuitableMargin(this, 15);
        determinepasswordf.setLayoutParams(param_determinepasswordf);
        determinepasswordf.setId(10014);
        layout_base.addView(determinepasswordf);

        inputdeterminepassword=new EditText(this);
        inputdeterminepassword.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        inputdeterminepassword.setHint(ThailandText.passwordAgain);
        inputdeterminepassword.setSingleLine(true);
        inputdeterminepassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputdeterminepassword.setBackgroundResource(0);
        inputdeterminepassword.setTextSize(14);
        inputdeterminepassword.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams p_ninputdeterminepass = Uidata                
        		.getSuitableLayoutParams(
        				this, 200, 60);
        p_ninputdeterminepass.addRule(RelativeLayout.BELOW, inputnewpassword.getId());        
        p_ninputdeterminepass.addRule(RelativeLayout.ALIGN_LEFT, inputnewpassword.getId());
        inputdeterminepassword.setLayoutParams(p_ninputdeterminepass);
        inputdeterminepassword.setId(10016);
        layout_base.addView(inputdeterminepassword);
        
    	setContentView(layout_base);
		
	}

	/**
	 * Compares the confirm entry with the new password using an exact, case-sensitive
	 * String.equals. On a mismatch nothing happens and no message is shown. Two empty entries
	 * count as equal, so the request is still sent, and any rejection comes back through the
	 * server's result code.
	 */
	public void ComparisonPassword(){
		
		if(inputdeterminepassword.getText().toString()
				.equals(inputnewpassword.getText().toString())){
			this.changeaccountpassword();
		}
		
	}
	
		
		/**
		 * Creates a fresh AuthHttpClient and registers the result listener before starting
		 * Auth_ChangePassword. The request carries the account, the old password and the confirm
		 * text as the new password. Because the listener is set first, the result callback already
		 * has a handler when the call runs. Every OK press that passes the comparison repeats this
		 * with a new client.
		 */
		public void changeaccountpassword(){
			authhttpclient=new AuthHttpClient(this);
			authhttpclient.AuthEventListener(new OnAuthEventListener()
			{
				@Override
				public void onProcessDoneEvent(int Code, String Message,
						Long uid, String Account, String Pwd) {
					
					// Code 1 means success. Each listed negative code shows a fixed ThailandText
					// message, except -1, which shows a literal string. Any other code shows the
					// Message that came with it, in a short toast.
					switch(Code){
					case 1:
						Toast.makeText(Changepassword.this,ThailandText.changsuccess, Toast.LENGTH_LONG).show();
							// The EditTexts are read when the callback runs, not when the request
							// started. If the new password field is edited while the request is
							// pending, the result carries the edited text rather than what was
							// sent.
							SetFinish(inputaccount.getText().toString(),
									inputnewpassword.getText().toString());
						break;
					case -1 :
						Toast.makeText(Changepassword.this, "appid Error", Toast.LENGTH_LONG).show();
						break;
					case -2 :
						Toast.makeText(Changepassword.this, ThailandText.ActandPawLengthError, Toast.LENGTH_LONG).show();
						break;
					case -3 :
						Toast.makeText(Changepassword.this, ThailandText.acorpwismistake, Toast.LENGTH_LONG).show();
						break;
					case -4 :
						Toast.makeText(Changepassword.this, ThailandText.newPassWordLengthError, Toast.LENGTH_LONG).show();
						break;
					case -5 :
						Toast.makeText(Changepassword.this, ThailandText.callAgent, Toast.LENGTH_LONG).show();
						break;
					case -6 :
						Toast.makeText(Changepassword.this, ThailandText.Accountillegal, Toast.LENGTH_LONG).show();
						break;
					case -7 :
						Toast.makeText(Changepassword.this, ThailandText.Passwordillegal, Toast.LENGTH_LONG).show();
						break;
					case -8 :
						Toast.makeText(Changepassword.this, ThailandText.NewPasswordillegal, Toast.LENGTH_LONG).show();
						break;
					case -98 :
						Toast.makeText(Changepassword.this, ThailandText.Systemerror, Toast.LENGTH_LONG).show();
						break;
					case -97 :
						Toast.makeText(Changepassword.this, ThailandText.codeerror, Toast.LENGTH_LONG).show();
						break;
					default :
						Toast.makeText(Changepassword.this, Message, Toast.LENGTH_SHORT).show();
						break;
					}
				}
			});
			authhttpclient.Auth_ChangePassword(this.inputaccount.getText().toString(),
					this.inputpassword.getText().toString(),
					this.inputdeterminepassword.getText().toString());
		}
		/**
		 * Puts ResultType 2, the account and the new password into a Bundle on the result Intent,
		 * then closes the screen. When this activity runs inside a parent, the result is set on
		 * the parent, since the parent is the activity that reports back to its own caller;
		 * otherwise it is set here.
		 */
		private void SetFinish(String thisuserid,String thisuserpwd){
			Intent resultdata=new Intent();
			Bundle bundle=new Bundle();
			// result type 2: password change complete
			bundle.putInt("ResultType",2);
			bundle.putString("userid",thisuserid);
			bundle.putString("userpwd",thisuserpwd);
			resultdata.putExtras(bundle);
			if(getParent()==null) {
				setResult(RESULT_OK, resultdata);				 
			 }
			else {
				getParent().setResult(RESULT_OK, resultdata);
			}  			
			// finish() comes after setResult, because the result is only delivered if it is set
			// before the activity finishes.
			finish();
		}

		/**
		 * Copies the stored account and password from Saveaccountandpassword into the two disabled
		 * fields, replacing whatever they showed. Both fields must already exist, so call this
		 * only after one of the layout builders has run.
		 */
		public void GetaccountandpasswordString(){
			inputaccount.setText(
					Saveaccountandpassword.GetaccountString(this));
			inputpassword.setText(
					Saveaccountandpassword.GetpasswordString(this));
		}

}
