/*
 * Works like UpdateFeedStatusTask, but for a video feed. onPreExecute finds the first in-memory
 * feed with the local feedId and marks it sent or failed. doInBackground stores it through
 * FeedManager under the old feedId, and onPostExecute refreshes the adapter.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.database.manager.FeedManager;

class UpdateFeedVideoTask extends AsyncTask<Object, Object, Object> {

    final InterestingFeedFragment fragment;
    final long feedId, newFeedId;
    final String videoUrl;
    final boolean success;

    UpdateFeedVideoTask(InterestingFeedFragment fragment, long feedId, boolean success, long
            newFeedId, String videoUrl) {
        this.fragment = fragment;
        this.feedId = feedId;
        this.success = success;
        this.newFeedId = newFeedId;
        this.videoUrl = videoUrl;
    }

    /**
     * Written on the main thread in onPreExecute and read in doInBackground, which AsyncTask runs
     * afterwards.
     */
    MyFeed updatedFeed;

    @Override
    protected void onPreExecute() {
        // The feed list is changed on the main thread.
        for (int i = 0; i < fragment.feeds.size(); i++) {
            MyFeed feed = fragment.feeds.get(i);
            if (feed.getFeedId() == feedId) {
                if (success) {
                    feed.setLocalFeed(false);
                    feed.setFeedId(newFeedId);
                    feed.setSendingFailure(false);
                    // A null or empty videoUrl keeps the video URL the feed already had; a failed
                    // send never changes it.
                    if (!TextUtils.isEmpty(videoUrl)) {
                        feed.getFeedContentVideo().setVideoUrl(videoUrl);
                    }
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
        // No match means no database write, though the adapter is still refreshed.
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
