/*
 * Background task that calls the SettingsActivity's Glide, Picasso, video and audio cache-clearing
 * methods in that order. It returns null, and nothing runs on completion.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

class ClearCacheTask extends AsyncTask<Object, Object, Object> {
    final ClearCacheClickListener parent;

    ClearCacheTask(ClearCacheClickListener parent) {
        this.parent = parent;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The activity is reached through the listener that created the task.
        parent.activity.clearGlideCache();
        parent.activity.clearPicassoCache();
        parent.activity.clearVideoCache();
        parent.activity.clearAudioCache();
        return null;
    }
}
