package com.aldatia.httpsclientdata;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one Loading dialog of the MOL screens. A second ShowProcessDialog replaces the reference, so
 * CloseProcessDailog then closes only the newest dialog.
 */
public class DialogMethods {
	private static ProgressDialog processDialog;

	public static void ShowProcessDialog(String message, Context context) {
		processDialog = new ProgressDialog(context);
		processDialog.setMessage(message);
		processDialog.setCancelable(false);
		processDialog.show();
	}

	public static void CloseProcessDailog() {
		if (processDialog != null && processDialog.isShowing()) {
			processDialog.dismiss();
		}
	}
}
