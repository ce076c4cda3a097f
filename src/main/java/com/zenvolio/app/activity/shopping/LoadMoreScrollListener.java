/*
 * Starts the next page load when the list's last item becomes visible, but only while the footer
 * is Idle; switching it to Loading first keeps repeated callbacks from starting a second load
 * until updateFooter resets it.
 */
package com.zenvolio.app.activity.shopping;

import com.zenvolio.app.view.ViewState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreScrollListener implements PullToRefreshBase.OnLastItemVisibleListener {

    BusinessMessageActivity activity;

    public LoadMoreScrollListener(BusinessMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.footerView.getState() == ViewState.Idle) {
            activity.footerView.setState(ViewState.Loading);
            activity.loadMoreMessages(activity.lastTime);
        }
    }
}
