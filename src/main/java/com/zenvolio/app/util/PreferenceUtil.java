package com.zenvolio.app.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.zenvolio.app.app.AppApplication;

/**
 * Static helpers over the "finger_common" preferences file, which needs AppApplication's context
 * to be ready.
 */
public class PreferenceUtil {

    private static SharedPreferences getPrefs() {
        return AppApplication.getAppContext().getSharedPreferences("finger_common",
                Activity.MODE_PRIVATE);
    }

    public static void remove2(String key) {
        // commit() writes synchronously on the calling thread; the put methods return its success
        // flag.
        getPrefs().edit().remove(key).commit();
    }

    public static boolean putFloat2(String key, float value) {
		return getPrefs().edit().putFloat(key, value).commit();
	}

	public static boolean putInt2(String key, int value) {
		return getPrefs().edit().putInt(key, value).commit();
	}

    public static boolean putLong2(String key, long value) {
        return getPrefs().edit().putLong(key, value).commit();
    }

    public static boolean putString2(String key, String value) {
        return getPrefs().edit().putString(key, value).commit();
    }

    public static boolean putBoolean2(String key, boolean value) {
        return getPrefs().edit().putBoolean(key, value).commit();
    }

    /**
     * A value stored under the key with a different type makes SharedPreferences throw
     * ClassCastException.
     */
    public static float getFloat2(String key, float defValue) {
        return getPrefs().getFloat(key, defValue);
    }

    public static int getInt2(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static long getLong2(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static String getString2(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public static boolean getBoolean2(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }
}
