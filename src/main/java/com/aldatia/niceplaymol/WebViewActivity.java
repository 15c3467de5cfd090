/*
 * Opens the url passed in the "url" extra in a JavaScript-enabled WebView behind a loading dialog,
 * and finishes with RESULT_OK once the page navigates. onCreate builds the layout, shows the
 * dialog, loads the url and then calls closeWebView. closeWebView installs the WebViewClient that
 * closes the dialog when a page finishes, and sends every navigation that reaches
 * shouldOverrideUrlLoading to closeWebViewActivity.
 */
package com.aldatia.niceplaymol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.aldatia.httpsclientdata.DialogMethods;
import com.aldatia.httpsclientdata.GetJsonAyncTask;

public class WebViewActivity extends Activity {

	private WebView webView;
	private String Url;
	private GetJsonAyncTask getJsonAyncTask;
	private MolObj molObj;
	private MolDataObj molDataObj;
	private String uid, server, role;
	private String MolurlTest = "http://iap-api.example/MOLBilling/MolBackView?TestModel=true&Amount=100&Cus_ID=3395524&Description=testttesttest&GameID=132&Mref_ID=12345566778&Status=Success";
	private String url;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootLayOut();
		DialogMethods.ShowProcessDialog("Loading", WebViewActivity.this);

		// The launching intent must carry an extras bundle holding the url.
		Bundle bundle = getIntent().getExtras();
		// 取Url的資料
		Url = bundle.getString("url");
		// 直接開啟網址
		webView.loadUrl(Url);
		closeWebView();

	}

	public void closeWebView() {
		webView.setWebViewClient(new WebViewClient() {

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

			}

			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 關閉回到Nicehome
				if (url.equals("https://iap-api.example/MOLBilling/Close")) {
					closeWebViewActivity();

				} else {
					webView.loadUrl(url);
					closeWebViewActivity();
				}

				// Both branches end in closeWebViewActivity. Returning true tells the WebView this
				// method handled the navigation itself.
				return true;
			}

			// The dialog opened in onCreate is closed here, when some page finishes loading, or
			// when the activity closes.
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// 關閉Dialog
				DialogMethods.CloseProcessDailog();

			}
		});

	}

	/**
	 * RESULT_OK makes AldaTiaMolActivity, waiting on request 99, finish as well.
	 */
	private void closeWebViewActivity() {
		Intent intent = new Intent(WebViewActivity.this, AldaTiaMolActivity.class);
		// The result goes to the activity that started this one for a result. The intent has no
		// extras, so AldaTiaMolActivity goes by the request and result codes alone.
		setResult(RESULT_OK, intent);
		DialogMethods.CloseProcessDailog();
		finish();

	}

	public void rootLayOut() {
		RelativeLayout layout_base = new RelativeLayout(this);
		RelativeLayout.LayoutParams param_base = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		layout_base.setBackgroundColor(Color.WHITE);

		// The 10dp top padding is truncated to whole pixels, giving 20 at density 2.0 and 13 at
		// density 1.33.
		layout_base.setPadding(0, (int) DppxExchang.dpToPx(WebViewActivity.this, 10), 0, 0);

		layout_base.setLayoutParams(param_base);

		webView = new WebView(this);
		webView.setBackgroundColor(Color.WHITE);
		webView.getSettings().setJavaScriptEnabled(true);

		layout_base.addView(webView);

		setContentView(layout_base);
	}
}
