/*
 * Background task that marks every stored notification of the current role as read. It returns
 * null and defines no post-execution step.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.FeedNotifyManager;

class FeedNotifyClearTask extends AsyncTask {
    final FeedNotifyCenterActivity activity;

    FeedNotifyClearTask(FeedNotifyCenterActivity feedNotifyCenterActivity) {
        this.activity = feedNotifyCenterActivity;
    }

    @Override
    protected Object doInBackground(Object... objArr) {
        // Runs off the main thread and reads the activity's bindIid at that time. The role lookup
        // must yield a non-null id.
        FeedNotifyManager.getInstance().markAllRead(AppApplication.getCurrentUserRole(this.activity.bindIid).getId());
        return null;
    }
}
