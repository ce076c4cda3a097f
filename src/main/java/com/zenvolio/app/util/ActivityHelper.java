/*
 * Declares a static handleAction hook taking a URL and an activity; its body is empty.
 */
package com.zenvolio.app.util;

import android.app.Activity;

public class ActivityHelper {
    public static void handleAction(String url, Activity activity){
    }



}
