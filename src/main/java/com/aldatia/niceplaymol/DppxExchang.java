package com.aldatia.niceplaymol;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts a dip value to pixels
 *
 */
public class DppxExchang
{
	/**
	 * Treats pxValue as dip and returns pixels: 10 at density 2.0 gives 20.
	 */
	public static float pxToDp(Context activity, float pxValue)
	{
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxValue, activity.getResources().getDisplayMetrics());
	}
}
