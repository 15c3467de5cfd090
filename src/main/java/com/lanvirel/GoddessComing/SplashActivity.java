package com.lanvirel.GoddessComing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher screen: opens the game's Cocos2dxActivity and closes itself.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, Cocos2dxActivity.class));
		finish();
	}
}
