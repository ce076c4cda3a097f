/*
 * Background task that writes a message back to the local store through BusinessMessageManager;
 * onItemClick uses it to persist the read flag it has just set, keeping the database work off the
 * main thread.
 */
package com.zenvolio.app.activity.shopping;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.manager.BusinessMessageManager;

class DeleteMessageTask extends AsyncTask<Object, Object, Object> {

    BusinessMessageActivity activity;
    BusinessMessage message;

    public DeleteMessageTask(BusinessMessageActivity activity, BusinessMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    protected Object doInBackground(Object... params) {
        BusinessMessageManager.saveBusinessMessage(message);
        return null;
    }
}
