/*
 * Hides the soft keyboard whenever the comment list's scroll state changes, so scrolling dismisses
 * typing; per-frame scroll positions are ignored.
 */
package com.zenvolio.app.fragment;

import android.widget.AbsListView;

import com.zenvolio.app.util.CommonUtils;

class CommentListScrollListener implements AbsListView.OnScrollListener {
    final VideoCommentListFragment fragment;

    CommentListScrollListener(VideoCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        CommonUtils.hideSoftInput(fragment.getActivity());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
