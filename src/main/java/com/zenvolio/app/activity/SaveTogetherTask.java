/*
 * Saves the key/value pair through CommonDbUtils.saveServerUrlLocalPath on a background thread.
 * The task returns nothing and does no work on the UI thread afterwards.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.manager.CommonDbUtils;

class SaveTogetherTask extends AsyncTask<Object, Object, Object> {

    final PublishTogertherActivity activity;
    final String key;
    final String value;

    SaveTogetherTask(PublishTogertherActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    protected Object doInBackground(Object... params) {
        CommonDbUtils.saveServerUrlLocalPath(key, value);
        return null;
    }
}
