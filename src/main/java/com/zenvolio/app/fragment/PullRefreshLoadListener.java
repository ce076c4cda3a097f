/*
 * When the last list item becomes visible, starts loading more activities unless the footer
 * already shows Loading or TheEnd. Setting Loading first keeps repeated callbacks from starting a
 * second load.
 */
package com.zenvolio.app.fragment;

import com.zenvolio.app.view.ViewState;

class PullRefreshLoadListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {
    final ActivityListFragment owner;
    PullRefreshLoadListener(ActivityListFragment activityListFragment) {
        owner = activityListFragment;
    }

    @Override
    public void onLastItemVisible() {
        if (owner.footerView.getState() != ViewState.Loading && owner.footerView.getState() != ViewState.TheEnd) {
            owner.footerView.setState(ViewState.Loading);
            owner.loadActivities(false, false);
        }
    }
}
