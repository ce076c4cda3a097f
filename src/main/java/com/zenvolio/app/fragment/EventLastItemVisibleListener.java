/*
 * Loads the next page when the list end shows, unless a load is running, the end was reached, or
 * fewer than 10 activities are loaded, which is less than one full page.
 */
package com.zenvolio.app.fragment;

import com.zenvolio.app.view.ViewState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class EventLastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final EventFragment fragment;

    EventLastItemVisibleListener(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.loadingView.getState() != ViewState.Loading && fragment.loadingView.getState() != ViewState.TheEnd && fragment.activities.size() >= 10) {
            fragment.loadingView.setState(ViewState.Loading);
            fragment.requestActivities();
        }
    }
}
