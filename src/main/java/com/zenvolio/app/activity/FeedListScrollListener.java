/*
 * Starts loading more comments when the detail list is scrolled to its end.
 */
package com.zenvolio.app.activity;

import android.widget.AbsListView;

import com.zenvolio.app.view.ViewState;

class FeedListScrollListener implements AbsListView.OnScrollListener {

    final FeedDetailActivity activity;

    FeedListScrollListener(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Passes when the last item is visible, e.g. first 10 + visible 5 == total 15; an empty
        // list (0 + 0 == 0) also passes, and each passing callback calls loadComments again.
        if (firstVisibleItem + visibleItemCount == totalItemCount && activity.feed != null && activity.visibleFlag) {
            activity.loadMoreFooter.setState(ViewState.Loading);
            activity.loadComments();
        }
    }
}
