/*
 * Saves a page of feeds off the main thread through FeedManager. The save is keyed by the current
 * role's id, looked up from the fragment's activity through the parent listener, and by the
 * fragment's tabType. onPostExecute adds nothing beyond the base call.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.FeedManager;

import java.util.List;

class SaveFeedsTask extends AsyncTask<Object, Object, Void> {

    final FeedTimelineListener parent;
    final List feeds;

    SaveFeedsTask(FeedTimelineListener parent, List feeds) {
        this.parent = parent;
        this.feeds = feeds;
    }

    @Override
    protected Void doInBackground(Object... params) {
        FeedManager.saveFeedList(feeds,
                AppApplication.getCurrentUserRole(parent.fragment.activity.getBindIid()).getId(),
                parent.fragment.tabType);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
