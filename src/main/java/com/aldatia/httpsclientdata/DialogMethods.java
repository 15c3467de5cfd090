package com.aldatia.httpsclientdata;

import android.content.Context;

// SKELETON: to be written
public class DialogMethods {
	public static void ShowProcessDialog(String message, Context context) {
	}

	public static void CloseProcessDailog() {
	}
}
