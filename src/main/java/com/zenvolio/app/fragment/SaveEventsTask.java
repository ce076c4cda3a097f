/*
 * Rewrites the cached activities for the current role and module from the adapter's list in the
 * background. Nothing is deleted when the adapter is null or empty, so an empty screen leaves the
 * cache as it is.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.LocalArticleManager;

class SaveEventsTask extends AsyncTask {
    final EventFragment fragment;

    SaveEventsTask(EventFragment fragment) {
        this.fragment = fragment;
    }

    protected Void clearInBackground(Object... params) {
        if (fragment.adapter != null && fragment.adapter.getCount() > 0) {
            // Deleting first keeps rows from earlier saves from mixing with the current list.
            LocalArticleManager.deleteArticles(AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId(), fragment.article.getModuleId());
            LocalArticleManager.saveActivityArticles(fragment.adapter.getActivities(), AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId(), fragment.article.getModuleId());
        }
        return null;
    }

    protected void onCleared(Void o2) {
        super.onPostExecute(o2);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return clearInBackground(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onCleared((Void) o);
    }
}
