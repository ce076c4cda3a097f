/*
 * Pull-down refresh handler on the selected-search-result screen that loads newer items only when
 * hasMore is set, and always ends the refresh indicator.
 */
package com.zenvolio.app.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullDownRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ChatSearchResultSelectedActivity selectedActivity;

    PullDownRefreshListener(ChatSearchResultSelectedActivity selectedActivity) {
        this.selectedActivity = selectedActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (this.selectedActivity.hasMore) {
            this.selectedActivity.loadNewer();
        }

        // Completion is posted through the activity's handler instead of being called inline, so
        // it runs after onRefresh has returned.
        this.selectedActivity.handler.post(new RefreshPostRunnable(this));
    }
}
