package com.aldatia.textimagedata;

import android.content.Context;
import android.widget.RelativeLayout;

// SKELETON: to be written
public class Uidata {
	public static int ResizeWidthByDevice(Context context, int width) {
		return width;
	}

	public static int ResizeHeightByDevice(Context context, int height) {
		return height;
	}

	public static RelativeLayout.LayoutParams GetOfferWallUILayoutParam(UI_Images.ImageName name, Context context) {
		return new RelativeLayout.LayoutParams(100, 100);
	}

	public static RelativeLayout.LayoutParams getSuitableLayoutParams(Context context, double width, double height) {
		return new RelativeLayout.LayoutParams((int) width, (int) height);
	}

	public static int getSuitableMargin(Context context, double margin) {
		return (int) margin;
	}
}
