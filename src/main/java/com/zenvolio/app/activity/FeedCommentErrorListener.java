/*
 * Handles a failed comment request. After the base error handling, it ensures the empty view, ends
 * the pull-to-refresh, clears the refreshing flag and returns the footer to Idle after 500 ms.
 * Because refreshing is cleared, the next successful load appends.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class FeedCommentErrorListener extends MyResponseErrorListener {

    final FeedCommentListActivity activity;

    FeedCommentErrorListener(FeedCommentListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.ensureEmptyView();
        activity.listView.onRefreshComplete();
        activity.refreshing = false;
        activity.footer.setStateDelayed(ViewState.Idle, 500L);
    }

}
