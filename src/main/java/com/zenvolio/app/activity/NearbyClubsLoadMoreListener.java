/*
 * Loads another page of nearby clubs when the last list item becomes visible.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.view.ViewState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearbyClubsLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final NearbyClubsActivity activity;

    NearbyClubsLoadMoreListener(NearbyClubsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        // Only an Idle footer starts a load. Loading blocks repeats until a reply resets the
        // footer, TheEnd means no more pages, and a running pull-to-refresh also blocks it.
        if (activity.footer.getState().equals(ViewState.Idle)) {
            if (!activity.listView.isRefreshing()) {
                activity.footer.setState(ViewState.Loading);

                activity.requestNearbyClubs(false, false);
            }
        }
    }
}
