/*
 * Writes one key/value pair through CommonDbUtils.saveServerUrlLocalPath on an AsyncTask
 * background thread, so the database write stays off the main thread. It always returns null and
 * has no post-execute step.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.manager.CommonDbUtils;

class AnnouncementDbTask extends AsyncTask<Object, Object, Object> {
    final WriteCirCleAnnouncementActivity activity;
    final String key;
    final String value;

    AnnouncementDbTask(WriteCirCleAnnouncementActivity activity, String key, String value) {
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
