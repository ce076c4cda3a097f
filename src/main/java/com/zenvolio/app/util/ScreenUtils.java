/*
 * Reads the display size and density through the application context, and converts dp values to
 * whole pixels.
 */
package com.zenvolio.app.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.zenvolio.app.app.AppApplication;

public class ScreenUtils {
	
	private static int[] screenSize = new int[2];

	public static int getScreenWidth() {
		return AppApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return AppApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Rounds half away from zero and forces any nonzero result smaller than one pixel to ±1. With
	 * density 2.0 and dp 0.2, the sum is 0.4 + 0.5 = 0.9, which becomes 1.
	 */
	public static int dpToPx(float dp) {
		float scale = AppApplication.getAppContext().getResources().getDisplayMetrics().density;
		float value = dp > 0.0 ? 0.5f : (dp < 0 ? -0.5f : 0.0f);
		float retv = scale * dp + value;
		if (retv > 0.0f && retv < 1.0f) {
			retv = 1.0f;
		} else if (retv < 0.0f && retv > -1.0f) {
			retv = -1.0f;
		}
		return (int) retv;
	}

	/**
	 * The first measured size is cached in a static array and the same array is returned
	 * afterwards, so it is never measured again, and a caller that writes into it changes the
	 * cache.
	 */
	public static int[] getScreenSize(Activity activity) {
		if (screenSize[0] == 0 && screenSize[1] == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenSize[0] = dm.widthPixels;
			screenSize[1] = dm.heightPixels;
		}
		return screenSize;
	}
}
