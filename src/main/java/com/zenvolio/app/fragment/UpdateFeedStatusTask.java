/*
 * Records the send result of a local feed in three steps. onPreExecute updates the matching
 * in-memory feed, doInBackground writes it to FeedManager keyed by the current role and tabType,
 * and onPostExecute refreshes the adapter.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.database.manager.FeedManager;

class UpdateFeedStatusTask extends AsyncTask<Object, Object, Object> {

    final InterestingFeedFragment fragment;
    final long feedId, newFeedId;
    final boolean success;

    UpdateFeedStatusTask(InterestingFeedFragment fragment, long feedId, boolean success, long newFeedId) {
        this.fragment = fragment;
        this.feedId = feedId;
        this.success = success;
        this.newFeedId = newFeedId;
    }

    /**
     * Set in onPreExecute and read in doInBackground; AsyncTask runs these in that order and makes
     * the write visible to the worker thread.
     */
    MyFeed updatedFeed;

    @Override
    protected void onPreExecute() {
        // Only the first feed with a matching id is changed, on the main thread. The database
        // update is keyed by the old feedId because the in-memory id may have just been replaced.
        for (int i = 0; i < fragment.feeds.size(); i++) {
            MyFeed feed = fragment.feeds.get(i);
            if (feed.getFeedId() == feedId) {
                // On success the feed stops being local and takes the server id; on failure only
                // the failure flag is set and the id stays.
                if (success) {
                    feed.setLocalFeed(false);
                    feed.setFeedId(newFeedId);
                    feed.setSendingFailure(false);
                } else {
                    feed.setSendingFailure(true);
                }
                updatedFeed = feed;
                break;
            }
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // With no matching feed nothing is stored, but onPostExecute still refreshes the adapter.
        if (updatedFeed != null) {
            FeedManager.updateLocalFeedSendingStatus(feedId, updatedFeed,
                    AppApplication.getCurrentUserRole(
                            fragment.activity.getBindIid()).getId(),
                    fragment.tabType);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        fragment.adapter.notifyDataSetChanged();
    }
}
