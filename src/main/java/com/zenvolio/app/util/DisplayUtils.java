package com.zenvolio.app.util;

import com.zenvolio.app.app.AppApplication;

/**
 * Converts sizes by the screen density of the app's context.
 */
public class DisplayUtils {

    public static int dpToPx(float dp) {
        float density = AppApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
