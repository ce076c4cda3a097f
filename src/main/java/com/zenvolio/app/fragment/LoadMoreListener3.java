/*
 * Loads the next older page when the list's last item becomes visible. It does nothing while the
 * footer shows loading or the end, or when there are no comments. Otherwise it marks the footer as
 * loading and pages from the last comment's time.
 */
package com.zenvolio.app.fragment;

import com.zenvolio.app.view.ViewState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreListener3 implements PullToRefreshBase.OnLastItemVisibleListener {
    final VideoCommentListFragment fragment;

    LoadMoreListener3(VideoCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if(fragment.footerView.getState() == ViewState.Loading
                || fragment.footerView.getState() == ViewState.TheEnd
                || fragment.comments.size() == 0){
            return;
        }
        fragment.footerView.setState(ViewState.Loading);
        // Comments is not empty here; the guard above returns early otherwise.
        fragment.loadOldComments(fragment.comments.get(fragment.comments.size()-1).getCtime());
    }
}
