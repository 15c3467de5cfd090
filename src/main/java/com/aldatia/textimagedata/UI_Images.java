package com.aldatia.textimagedata;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UI_Images {
	// The account screens' images that Uidata has a size for.
	public enum ImageName {
		img_imagetop, inputaccountnineplaypicture, niceplaychangepassword, rebutton, okbutton, img_accountbox, img_account, _uiaccount, password, accountregistration, Confirmpassword
	}

	public static Bitmap transToBitMap(byte[] bytes) {
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
