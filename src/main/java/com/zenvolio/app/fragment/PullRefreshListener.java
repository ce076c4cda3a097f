/*
 * On a pull to refresh, sets firstPage so CommentListListener replaces the list instead of
 * appending to it, then requests with ctime 0.
 */
package com.zenvolio.app.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final VideoCommentListFragment fragment;

    PullRefreshListener(VideoCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.firstPage = true;
        fragment.loadOldComments(0);
    }
}
