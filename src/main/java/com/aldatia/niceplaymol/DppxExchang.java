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
	 * Returns dpValue in pixels: 10 at density 2.0 gives 20.
	 */
	public static float dpToPx(Context activity, float dpValue)
	{
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, activity.getResources().getDisplayMetrics());
	}
}
