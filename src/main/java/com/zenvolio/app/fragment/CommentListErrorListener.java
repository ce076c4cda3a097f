/*
 * Handles a failed comment-list request: clears the loading flag so later loads are not blocked,
 * ends the pull-to-refresh animation, returns the footer to idle after 500 ms and updates the
 * empty-list hint.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class CommentListErrorListener extends MyResponseErrorListener {
    final VideoCommentListFragment fragment;

    CommentListErrorListener(VideoCommentListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.loading = false;
        fragment.footerView.setStateDelayed(ViewState.Idle, 500);
        fragment.listView.onRefreshComplete();
        fragment.updateEmptyHint();
    }
}
