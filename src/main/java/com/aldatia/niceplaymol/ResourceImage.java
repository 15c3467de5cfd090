/*
 * Loads a bitmap packed on the class path under images/portrait/ or images/landscape/, chosen by
 * the current screen orientation. getImageFromResource adds ".png" and getImageFromResourceJpg
 * adds ".jpg". Otherwise both take the same steps and decode with the options from
 * getBitmapOptions.
 */
package com.aldatia.niceplaymol;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Get Image from resource
 *
 */

public class ResourceImage
{
	public static Bitmap getImageFromResource(Context activity, String imgName)
	{
		System.gc();
		int orientation = activity.getResources().getConfiguration().orientation;
		// For example, "logo" in landscape gives "images/landscape/logo.png". Every orientation
		// other than portrait uses the landscape folder.
		String resFilePath = "images/" + (orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait/" : "landscape/") + imgName + ".png";
		InputStream stream;

		BitmapFactory.Options bitmapOptions = getBitmapOptions();

		ClassLoader loader = activity.getClassLoader();
		if(loader != null)
			stream = loader.getResourceAsStream(resFilePath);
		else
			stream = ClassLoader.getSystemResourceAsStream(resFilePath);

		Bitmap bitmap = BitmapFactory.decodeStream(stream, null, bitmapOptions);
		// A failure in close, including the NullPointerException when no resource was found, is
		// printed and swallowed, so the decoded result is still returned.
		try {
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}
	public static Bitmap getImageFromResourceJpg(Context activity, String imgName)
	{
		System.gc();
		int orientation = activity.getResources().getConfiguration().orientation;
		String resFilePath = "images/" + (orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait/" : "landscape/") + imgName + ".jpg";
		InputStream stream;

		BitmapFactory.Options bitmapOptions = getBitmapOptions();

		ClassLoader loader = activity.getClassLoader();
		if(loader != null)
			stream = loader.getResourceAsStream(resFilePath);
		else
			stream = ClassLoader.getSystemResourceAsStream(resFilePath);

		Bitmap bitmap = BitmapFactory.decodeStream(stream, null, bitmapOptions);
		try {
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	private static BitmapFactory.Options getBitmapOptions()
	{
		BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inPurgeable = true;
		bitmapOptions.inInputShareable = true;
		bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		// A sample size of 2 halves each side, so a 400x300 image decodes to 200x150. RGB_565
		// stores it at 2 bytes per pixel with no alpha, 60000 bytes in all.
		bitmapOptions.inSampleSize = 2;
		return bitmapOptions;
	}
}
