/*
 * Saves one key/value pair with CommonDbUtils.saveServerUrlLocalPath on an AsyncTask background
 * thread for WebActivity, keeping the database write off the main thread. It returns null and has
 * no post-execute step.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.manager.CommonDbUtils;

class WebActivityDbTask extends AsyncTask<Object, Object, Object> {
    final WebActivity activity;
    final String key;
    final String value;

    WebActivityDbTask(WebActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    protected Object doInBackground(Object... params) {
        CommonDbUtils.saveServerUrlLocalPath(this.key, this.value);
        return null;
    }
}
