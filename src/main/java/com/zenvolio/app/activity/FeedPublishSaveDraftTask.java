/*
 * Background task that saves a pair of strings through CommonDbUtils.saveServerUrlLocalPath and
 * returns null.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.manager.CommonDbUtils;

class FeedPublishSaveDraftTask extends AsyncTask<Object, Object, Object> {
    final String key;
    final String value;
    final FeedPublishActivity activity;

    FeedPublishSaveDraftTask(FeedPublishActivity feedPublishActivity, String key, String value) {
        this.activity = feedPublishActivity;
        this.key = key;
        this.value = value;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Runs on the AsyncTask worker thread, so the main thread does not wait for the database
        // write.
        CommonDbUtils.saveServerUrlLocalPath(this.key, this.value);
        return null;
    }
}
