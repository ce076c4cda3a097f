/*
 * Static wrappers that read and write typed values in one private shared-preferences file, fetched
 * from the application context on every call. Each write commits synchronously and the put methods
 * return whether that commit succeeded; each get returns the supplied default when the key is
 * absent.
 */
package com.zenvolio.app.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.zenvolio.app.app.AppApplication;

public class PreferenceUtil {

    /**
     * The file is looked up on each call, so AppApplication.getAppContext must already return a
     * context before any method here is used.
     */
    private static SharedPreferences getPrefs() {
        return AppApplication.getAppContext().getSharedPreferences("finger_common",
                Activity.MODE_PRIVATE);
    }

    public static void remove(String key) {
        // commit writes to disk before returning, so every call here blocks the calling thread on
        // I/O.
        getPrefs().edit().remove(key).commit();
    }

    public static boolean putFloat(String key, float value) {
		return getPrefs().edit().putFloat(key, value).commit();
	}

	public static boolean putInt(String key, int value) {
		return getPrefs().edit().putInt(key, value).commit();
	}

    public static boolean putLong(String key, long value) {
        return getPrefs().edit().putLong(key, value).commit();
    }

    public static boolean putString(String key, String value) {
        return getPrefs().edit().putString(key, value).commit();
    }

    public static boolean putBoolean(String key, boolean value) {
        return getPrefs().edit().putBoolean(key, value).commit();
    }

    public static float getFloat(String key, float defValue) {
        return getPrefs().getFloat(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        // A value stored under the key with a different type makes the typed getter throw
        // ClassCastException.
        return getPrefs().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }
}
