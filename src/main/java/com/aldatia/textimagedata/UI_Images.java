package com.aldatia.textimagedata;

import android.graphics.Bitmap;

// SKELETON: to be written
public class UI_Images {
	public enum ImageName {
		img_imagetop, inputaccountnineplaypicture, niceplaychangepassword, rebutton, okbutton, img_accountbox, img_account, _uiaccount, password, accountregistration, Confirmpassword
	}

	public static Bitmap transToBitMap(byte[] bytes) {
		return null;
	}
}
