/*
 * When the last list item becomes visible, asks LiveListActivity for more videos with
 * loadVideos(false, true), unless the footer already shows Loading or TheEnd.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.view.ViewState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LiveListLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final LiveListActivity activity;

    LiveListLoadMoreListener(LiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.footerView.getState() != ViewState.Loading
                && activity.footerView.getState() != ViewState.TheEnd) {
            // Setting Loading first keeps repeated last-item callbacks from sending the same
            // request twice.
            activity.footerView.setState(ViewState.Loading);
            activity.loadVideos(false,true);
        }
    }
}
