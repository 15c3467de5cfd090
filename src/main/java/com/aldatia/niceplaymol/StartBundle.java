package com.aldatia.niceplaymol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.aldatia.godth1.R;

/**
 * Launcher screen. Its button opens AldaTiaMolActivity with fixed extras and logs the "meg" that
 * comes back.
 */
public class StartBundle extends Activity {
	private Button btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_facebook_friendpickerfragment);
		btn = (Button) findViewById(R.id.large);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startMyCardButtonPress();
			}
		});
	}

	public void startMyCardButtonPress() {
		Intent i = new Intent(StartBundle.this, AldaTiaMolActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("uid", "3395524");
		bundle.putString("Server", "A");
		bundle.putString("Role", "A");
		i.putExtras(bundle);
		// 100 must match the request code checked in onActivityResult.
		startActivityForResult(i, 100);

	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Data carries "meg" only when AldaTiaMolActivity finishes OK, after its web view
		// returned OK.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			Bundle extras = data.getExtras();
			String meg = extras.getString("meg");
			
			Log.i("tag", "msg: " + meg);
		}

	}
}
