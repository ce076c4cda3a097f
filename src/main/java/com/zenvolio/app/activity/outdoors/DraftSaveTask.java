/*
 * AsyncTask that stores one server-URL-to-local-path pair through CommonDbUtils off the main
 * thread; it returns null and has no post-execute step, so callers get no completion signal.
 */
package com.zenvolio.app.activity.outdoors;

import android.os.AsyncTask;

import com.zenvolio.app.database.manager.CommonDbUtils;

class DraftSaveTask extends AsyncTask<Object, Object, Object> {

    final WriteArticleActivity writeActivity;
    final String key;
    final String value;

    DraftSaveTask(WriteArticleActivity writeArticleActivity, String url, String path) {
        this.writeActivity = writeArticleActivity;
        this.key = url;
        this.value = path;
    }

    @Override
    protected Object doInBackground(Object... params) {
        CommonDbUtils.saveServerUrlLocalPath(key, value);
        return null;
    }
}
