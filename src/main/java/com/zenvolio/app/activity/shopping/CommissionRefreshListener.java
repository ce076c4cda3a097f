package com.zenvolio.app.activity.shopping;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zenvolio.app.view.ViewState;

/**
 * Loads the next page of commission bills when the list's end comes into view, but only while the
 * footer is Idle, so a page still loading is not asked for twice.
 */
class CommissionRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final CommissionDetailActivity activity;

    CommissionRefreshListener(CommissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.footerView.getState() == ViewState.Idle) {
            activity.footerView.setState(ViewState.Loading);
            activity.loadPage(activity.interestId, activity.roleId, activity.pageNumber);
        }
    }
}
