/*
 * Keeps the refresh indicator spinning only while no videos are loaded and stops it otherwise,
 * reading activity.videos each time it runs.
 */
package com.zenvolio.app.activity;

class LiveListRefreshDoneRunnable implements Runnable{

    final LiveListActivity activity;

    LiveListRefreshDoneRunnable(LiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.videoListView.setRefreshing(activity.videos.size() == 0);
    }
}
