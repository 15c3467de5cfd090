package com.aldatia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

// SKELETON: to be written
public class ListItemAdapter {
	private Button btn_12call;

	public ListItemAdapter(Context context) {
		btn_12call = new Button(context);
		btn_12call.setId(1);
	}

	public View getView() {
		return btn_12call;
	}

	public Button getBtn_12call() {
		return btn_12call;
	}
}
