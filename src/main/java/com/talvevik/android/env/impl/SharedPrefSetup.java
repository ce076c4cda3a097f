package com.talvevik.android.env.impl;

import android.content.Context;

/**
 * Keeps the path of the skin package (a theme apk) in the shared preferences.
 */
public class SharedPrefSetup {

    private static final String PREFS = "env_skin";
    private static final String KEY_SKIN_PATH = "skin_path";
    private static final SharedPrefSetup global = new SharedPrefSetup();

    public static SharedPrefSetup getGlobal() {
        return global;
    }

    public void setSkinPath(Context context, String skinPath) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_SKIN_PATH, skinPath).apply();
    }

    /**
     * Empty when no skin is set.
     */
    public String getSkinPath(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_SKIN_PATH, "");
    }
}
