/*
 * Starts loading the next like page when the list is scrolled to its end. The activity's loading
 * flag must be true and the footer neither Loading nor TheEnd; the footer is set to Loading before
 * loadLikes, so further scroll callbacks during the request do not start it again.
 */
package com.zenvolio.app.activity;

import android.widget.AbsListView;

import com.zenvolio.app.view.ViewState;

class LikeListScrollListener implements android.widget.AbsListView.OnScrollListener {

    final LikeListActivity activity;

    LikeListScrollListener(LikeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Example: first visible 20 with 10 visible out of 30 gives 20 + 10 == 30, meaning the
        // last item is on screen.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            if (activity.loading) {
                if (activity.footerView.getState() != ViewState.Loading
                        && activity.footerView.getState() != ViewState.TheEnd) {
                    activity.footerView.setState(ViewState.Loading);
                    activity.loadLikes();
                }

            }
        }
    }

    /**
     * Scroll state changes are ignored; only the visible range in onScroll matters.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
