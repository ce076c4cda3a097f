/*
 * Loads older results when the last list item comes into view, unless a load is already running or
 * the list has reached its end.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.view.ViewState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreListener2 implements PullToRefreshBase.OnLastItemVisibleListener {
    final ChatSearchResultSelectedActivity selectedActivity;

    LoadMoreListener2(ChatSearchResultSelectedActivity selectedActivity) {
        this.selectedActivity = selectedActivity;
    }

    @Override
    public void onLastItemVisible() {
        // Checking both Loading and TheEnd means repeated last-item callbacks start at most one
        // load and none once the end is reached.
        if (this.selectedActivity.footer.getState() != ViewState.Loading && this.selectedActivity.footer.getState() != ViewState.TheEnd) {
            this.selectedActivity.footer.setState(ViewState.Loading);
            this.selectedActivity.loadOlder();
        }

    }
}
