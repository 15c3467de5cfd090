/*
 * GetOfferWallUILayoutParam finds an image's entry in UIObjects and scales it with the Resize
 * methods. Its x and width follow screen width, while its y and height follow screen height, each
 * on its own. getSuitableLayoutParams applies getSuitableMargin instead, which uses one factor for
 * both axes.
 */
package com.aldatia.textimagedata;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.aldatia.textimagedata.UI_Images.ImageName;

/**
 * Sizes of the account screens. Portrait values are in a 1080x1920 design space stretched to the
 * screen; landscape values are in a 960x540 design space scaled evenly, keeping the aspect.
 */
public class Uidata {
	private static final int DesignWidth = 1080, DesignHeight = 1920;
	private static final double SuitableWidth = 960, SuitableHeight = 540;
	// Position (x, y become left and top margins) and size of each image, in the portrait design space.
	private static final UIObject[] UIObjects = {
		uiObject(ImageName.img_imagetop, 0, 260, 600, 100),
		uiObject(ImageName.inputaccountnineplaypicture, 0, 0, 900, 480),
		uiObject(ImageName.niceplaychangepassword, 0, 260, 600, 100),
		uiObject(ImageName.accountregistration, 0, 260, 600, 100),
		uiObject(ImageName.rebutton, 0, 0, 420, 140),
		uiObject(ImageName.okbutton, 0, 0, 420, 140),
		uiObject(ImageName.img_accountbox, 0, 0, 1000, 180),
		uiObject(ImageName.img_account, 0, 0, 160, 70),
		uiObject(ImageName._uiaccount, 0, 0, 650, 150),
		uiObject(ImageName.password, 0, 0, 160, 70),
		uiObject(ImageName.Confirmpassword, 0, 0, 260, 70),
	};

	private static UIObject uiObject(ImageName name, int x, int y, int width, int height) {
		UIObject object = new UIObject(name.name(), x, y, width, height);
		// The enum is kept in image_id because the lookup compares entries by enum identity, not
		// by the name string.
		object.image_id = name;
		return object;
	}

	public static int ResizeWidthByDevice(Context context, int width) {
		// Multiplies before dividing so the integer scale keeps precision: 600 on a 720-wide
		// screen gives 600*720/1080 = 400, while 720/1080 alone would be 0.
		return width * context.getResources().getDisplayMetrics().widthPixels / DesignWidth;
	}

	public static int ResizeHeightByDevice(Context context, int height) {
		// Same rule on height: 100 on a 1280-tall screen gives 128000/1920 = 66, with the fraction
		// dropped.
		return height * context.getResources().getDisplayMetrics().heightPixels / DesignHeight;
	}

	public static RelativeLayout.LayoutParams GetOfferWallUILayoutParam(ImageName name, Context context) {
		for (UIObject object : UIObjects) {
			if (object.image_id == name) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						ResizeWidthByDevice(context, object.width), ResizeHeightByDevice(context, object.height));
				params.setMargins(ResizeWidthByDevice(context, object.x), ResizeHeightByDevice(context, object.y), 0, 0);
				return params;
			}
		}
		// Reached only for a name with no entry, such as null, since the table holds one entry for
		// each ImageName.
		return null;
	}

	public static RelativeLayout.LayoutParams getSuitableLayoutParams(Context context, double width, double height) {
		return new RelativeLayout.LayoutParams(getSuitableMargin(context, width), getSuitableMargin(context, height));
	}

	public static int getSuitableMargin(Context context, double margin) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// The smaller ratio wins so the design fits both ways: on 2400x1080, 2400/960 = 2.5 and
		// 1080/540 = 2, so 100 becomes 200.
		return (int) (margin * Math.min(metrics.widthPixels / SuitableWidth, metrics.heightPixels / SuitableHeight));
	}
}
