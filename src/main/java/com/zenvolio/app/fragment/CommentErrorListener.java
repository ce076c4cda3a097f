/*
 * Volley error handler for the comment list. After the base listener has handled the error, it
 * clears the fragment's loading flag, returns the footer to Idle after 500 ms, ends the
 * pull-to-refresh and refreshes the empty hint, so the list can be loaded again after a failure.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class CommentErrorListener extends MyResponseErrorListener {

    final VideoCommentListFragment fragment;

    CommentErrorListener(VideoCommentListFragment videoCommentListFragment, Context context) {
        super(context);
        fragment = videoCommentListFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        fragment.loading = false;
        fragment.footerView.setStateDelayed(ViewState.Idle, 500L);
        fragment.listView.onRefreshComplete();
        fragment.updateEmptyHint();
    }
}
