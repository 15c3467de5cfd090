package com.aldatia.niceplaygcm;

import android.app.Activity;

// SKELETON: to be written
public class AldaTiaGCMRegister {
	public static void register(Activity activity) {
	}
}
