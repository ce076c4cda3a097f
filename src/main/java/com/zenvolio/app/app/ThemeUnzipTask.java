/*
 * Copies the bundled themes through ThemeLoader on a background thread and logs how many
 * milliseconds the copy took; the task's result is always null.
 */
package com.zenvolio.app.app;

import android.os.AsyncTask;

import com.zenvolio.app.theme.ThemeLoader;

class ThemeUnzipTask extends AsyncTask<Object, Object, Object> {

    final AppApplication app;

    ThemeUnzipTask(AppApplication app) {
        this.app = app;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        long start = System.currentTimeMillis();
        ThemeLoader.copyBundledThemes();
        com.zenvolio.app.util.LogHelper.log("cost time", "ThemeUtils.unzipThemeToPath() cost time is " + (System.currentTimeMillis() - start));
        return null;
    }
}
