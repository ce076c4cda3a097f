package com.talvevik.android.env;

import android.content.Context;

/**
 * Decides whether the skin at a path may be used.
 */
public interface SkinChecker {

    boolean isSkinValid(Context context, String skinPath);
}
