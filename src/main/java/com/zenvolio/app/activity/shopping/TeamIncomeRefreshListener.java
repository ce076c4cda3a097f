/*
 * Loads the next page of team income details when the list's last item becomes visible, but only
 * while the footer is Idle. Switching the footer to Loading first keeps repeated visibility calls
 * from starting a second load.
 */
package com.zenvolio.app.activity.shopping;

import com.zenvolio.app.view.ViewState;

class TeamIncomeRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {

    final TeamIncomeBonusDetailActivity activity;
    TeamIncomeRefreshListener(TeamIncomeBonusDetailActivity activity) {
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
