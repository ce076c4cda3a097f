/*
 * Requests the next page of orders when the list's last row scrolls into view, passing the
 * fragment's lastCreateTime as the paging cursor.
 */
package com.zenvolio.app.fragment.shopping;

import com.zenvolio.app.view.ViewState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final OrderListFragment fragment;

    LoadMoreListener(OrderListFragment orderListFragment) {
        fragment = orderListFragment;
    }

    @Override
    public void onLastItemVisible() {
        // Skipping Loading and TheEnd prevents a duplicate request while one is in flight and
        // stops paging once a short page has been seen.
        if (fragment.footerLoader.getState() != ViewState.Loading && fragment.footerLoader.getState() != ViewState.TheEnd) {
            fragment.footerLoader.setState(ViewState.Loading);
            fragment.loadIndents(LoadMode.LoadMore,fragment.roleId, fragment.interestId, fragment.status, fragment.lastCreateTime);
        }
    }
}
