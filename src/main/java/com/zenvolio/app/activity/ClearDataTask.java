/*
 * Background task that deletes stored messages, then conversations, then the activity's photo
 * cache. It has no onPostExecute, so the UI is not told when it finishes.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;

class ClearDataTask extends AsyncTask<Object, Object, Object> {
    final ClearDataClickListener parent;

    ClearDataTask(ClearDataClickListener parent) {
        this.parent = parent;
    }

    @Override
    protected Object doInBackground(Object... params) {
        DbMessageManager.deleteMessages();
        ConversationManager.deleteConversation();
        parent.activity.clearPhotoCache();
        return null;
    }
}
