/*
 * Shows the payment channels returned by the server as a list of buttons and opens a web view for
 * the one picked. onStart shows a loading dialog, starts GetJsonAyncChannelText and copies uid,
 * Server and Role from the launching intent into molDataObj. When the channel text arrives, it is
 * split on "§" into MolObj rows for ChannelAdapter. Pressing a row's button runs GetJsonAyncTask
 * with molDataObj and that channel, and a code of 1 starts WebViewActivity with the returned url
 * under request 99. The adapter, its click handler and isButtonCheck share the fields viewHolder,
 * adapter and isButtonClick.
 */
package com.aldatia.niceplaymol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldatia.adapter.ListItemAdapter;
import com.aldatia.httpsclientdata.DialogMethods;
import com.aldatia.httpsclientdata.GetJsonAyncChannelText;
import com.aldatia.httpsclientdata.GetJsonAyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AldaTiaMolActivity extends Activity {

	private ListView channelListView;
	private String channelString, channleText; // 判斷選了哪個item
	private ChannelAdapter adapter;
	private ViewHolder viewHolder;
	/**
	 * Set true in onStart and false on every button press. Each getView applies it to the row's
	 * button, so after a press every row bound afterwards is disabled until the next onStart.
	 */
	private boolean isButtonClick = false;
	private MolObj molObj;
	private MolDataObj molDataObj;
	private GetJsonAyncTask getJsonAyncTask;

	private int Code;
	private String uid; // 遊戲帳號
	private String url, server, role;

	private static final int titlefontSize = 20;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(createrootLayOut());
		Log.d("AldaTiaMol", "versionCode :10401281640");
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the web view started under request 99 puts "meg" in this
		// activity's result and closes it. Any other result leaves the channel list open.
		if (requestCode == 99 && resultCode == RESULT_OK) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("meg", "success Close WebView");
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
		}
	};

	// 取得付款管道並建立列表
	private GetJsonAyncChannelText.OnMolChannelServiceListener onMolChannelServiceListener = new GetJsonAyncChannelText.OnMolChannelServiceListener() {

		public void onMolServiceError(int code, String Message) {
			Toast.makeText(AldaTiaMolActivity.this, code + "," + Message, Toast.LENGTH_SHORT).show();

		}

		public void onMolServiceCompletion(int code, String BillingChannel, JSONObject result) {
			// Make ListView items by BillingChannel
			List<MolObj> list = new ArrayList<MolObj>();
			// BillingChannel 由§組成
			String[] channel = BillingChannel.split("§");
			// For example, "A§B§C" gives three rows in that order, and "A§B§" gives two because
			// split drops trailing empty strings. An empty string gives one row with an empty
			// channel.
			for (int i = 0; i < channel.length; i++) {
				channelString = channel[i];
				molObj = new MolObj();
				molObj.setChannel(channelString);
				list.add(molObj);
			}

			adapter = new ChannelAdapter(list, AldaTiaMolActivity.this);
			channelListView.setAdapter(adapter);
		}
	};

	@Override
	protected void onStart() {
		super.onStart();
		// for get channelText
		DialogMethods.ShowProcessDialog("Loading", AldaTiaMolActivity.this);
		GetJsonAyncChannelText getJson = new GetJsonAyncChannelText(this);
		getJson.setOnMolServiceListener(onMolChannelServiceListener);
		getJson.execute();

		// 取得資料

		getUid();
		isButtonClick = true;

	}

	private GetJsonAyncTask.OnMolServiceListener onMolServiceListener = new GetJsonAyncTask.OnMolServiceListener() {

		public void onMolServiceError(int code, String Msg) {
			Toast.makeText(AldaTiaMolActivity.this, code + "," + Msg, Toast.LENGTH_SHORT).show();

		}

		public void onMolServiceCompletion(int code, String Url, JSONObject result) {
			// intent to WebViewActivity
			if (code == 1) {
				url = Url;
				Intent intent = new Intent(AldaTiaMolActivity.this, WebViewActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("url", url);
				intent.putExtras(bundle);
				startActivityForResult(intent, 99);
			}
		}
	};

	private void getUid() {
		// 取得在背包get的資料
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry an extras bundle. A missing uid, Server or Role is
		// stored as null.
		uid = bundle.getString("uid");
		server = bundle.getString("Server");
		role = bundle.getString("Role");
		molDataObj = new MolDataObj();
		molDataObj.setUid(uid);
		molDataObj.setServer(server);
		molDataObj.setRole(role);

	}

	private class ChannelAdapter extends BaseAdapter {
		private List<MolObj> list;
		private Context context;

		private ChannelAdapter(List<MolObj> list, Context context) {
			this.list = list;
			this.context = context;
		}

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A row is built once through ListItemAdapter and later reused through its tag. The button
		 * is looked up by the id of ListItemAdapter's own button.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {

				ListItemAdapter getListItem = new ListItemAdapter(AldaTiaMolActivity.this);
				convertView = getListItem.getView();
				viewHolder = new ViewHolder();

				viewHolder.btn_12call = (Button) convertView.findViewById(getListItem.getBtn_12call().getId());
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// set the value
			viewHolder.btn_12call.setText(list.get(position).getChannel());
			// Button Click
			viewHolder.btn_12call.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// 顯示Loading Dialog
					DialogMethods.ShowProcessDialog("Loading", AldaTiaMolActivity.this);

					// position is final and captured, so each listener sends the channel of the
					// row it was bound to.
					getJsonAyncTask = new GetJsonAyncTask(context, molDataObj, list.get(position).getChannel());
					getJsonAyncTask.setOnMolServiceListener(onMolServiceListener);
					getJsonAyncTask.execute();
					// Clearing the flag and calling notifyDataSetChanged makes the list rebind its
					// rows, and getView then disables each button it binds.
					isButtonClick = false;
					isButtonCheck(viewHolder.btn_12call, isButtonClick);
					viewHolder.btn_12call.setEnabled(false);
					adapter.notifyDataSetChanged();
					// execute only starts the task, so the dialog is closed here before the
					// response arrives.
					DialogMethods.CloseProcessDailog();

				}

			});
			isButtonCheck(viewHolder.btn_12call, isButtonClick);
			return convertView;
		}
	}

	/**
	 * Sets the layout holding the black ListView with id 7 as the content view, and onCreate sets
	 * the returned layout again.
	 */
	private View createrootLayOut() {
		// 最底層
		RelativeLayout under_layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams under_layout_Params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		under_layout.setLayoutParams(under_layout_Params);

		// 付款管道列表
		channelListView = new ListView(this);
		LinearLayout.LayoutParams params_listView = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		channelListView.setLayoutParams(params_listView);
		channelListView.setBackgroundColor(Color.BLACK);
		channelListView.setDivider(null);
		channelListView.setId(7);
		under_layout.addView(channelListView);
		setContentView(under_layout);

		return under_layout;
	}

	/** 判斷前一個按鈕有沒有點 */
	private void isButtonCheck(Button btn_12call, boolean isButtonClick) {
		// Sets the enabled state on the button held by the viewHolder field, which getView has
		// just pointed at the row being bound, then asks the adapter to refresh.
		if (!isButtonClick) {
			viewHolder.btn_12call.setEnabled(false);
			adapter.notifyDataSetChanged();
		} else if (isButtonClick) {
			viewHolder.btn_12call.setEnabled(true);
			adapter.notifyDataSetChanged();
		}

	}

	class ViewHolder {

		Button btn_12call;
		TextView channelView;
	}

}
