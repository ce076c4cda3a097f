/*
 * Does the same as FeedListErrorListener for a failed refresh request: base error handling, then
 * the fragment's empty view, an idle footer after 500 ms and the end of the pull-to-refresh
 * animation.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class FeedRefreshErrorListener extends MyResponseErrorListener {

    final InterestingFeedFragment fragment;

    FeedRefreshErrorListener(InterestingFeedFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.showEmptyView();
        fragment.footerView.setStateDelayed(ViewState.Idle, 500L);
        fragment.pullRefreshList.onRefreshComplete();
    }
}
