/*
 * Writes a session id and text pair through CommonDbUtils on an AsyncTask worker thread, keeping
 * the database call off the caller's thread. The task returns nothing, and each instance can be
 * executed only once.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.manager.CommonDbUtils;

class SaveChatTask extends AsyncTask<Object, Object, Object> {
	final ChatActivity activity;
	final String sessionId;
	final String text;
	
    SaveChatTask(ChatActivity activity, String sessionId, String text){
        this.activity = activity;
        this.sessionId = sessionId;
        this.text = text;
    }

    @Override
    protected Object doInBackground(Object... params) {
        CommonDbUtils.saveServerUrlLocalPath(sessionId,
                text);
        return null;
    }
}
