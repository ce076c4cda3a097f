/*
 * On a pull-to-refresh gesture, reloads videos through loadVideos(false, false); the call differs
 * from LiveListLoadMoreListener's only in its second argument.
 */
package com.zenvolio.app.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LiveListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final LiveListActivity activity;

    LiveListRefreshListener(LiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadVideos(false,false);
    }
}
