package com.zenvolio.app.fragment;

import com.zenvolio.app.view.ViewState;

/**
 * Requests the next page unless a load is already running or the list has reached its end.
 */
class PullRefreshLoadListener implements com.handmark.pulltorefresh.library.m {
    final ActivityListFragment owner;
    PullRefreshLoadListener(ActivityListFragment activitylistfragment) {
        owner = activitylistfragment;
    }

    @Override
    public void a() {
        // Checking both states stops a repeat trigger from starting a second request.
        if (owner.loadMoreFooter.getState() != ViewState.Loading && owner.loadMoreFooter.getState() != ViewState.TheEnd) {
            owner.loadMoreFooter.setState(ViewState.Loading);
            ActivityListFragment.access$1700(owner, false, false);
        }
    }
}
