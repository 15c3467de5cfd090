package com.aldatia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * One row of the billing channel list: a full-width button the caller labels with the channel.
 */
public class ListItemAdapter {
	private LinearLayout layout_item;
	private Button btn_12call;

	public ListItemAdapter(Context context) {
		layout_item = new LinearLayout(context);
		layout_item.setBackgroundColor(Color.BLACK);
		layout_item.setPadding(0, 5, 0, 5);

		btn_12call = new Button(context);
		btn_12call.setId(12);
		layout_item.addView(btn_12call, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	public View getView() {
		return layout_item;
	}

	public Button getBtn_12call() {
		return btn_12call;
	}
}
