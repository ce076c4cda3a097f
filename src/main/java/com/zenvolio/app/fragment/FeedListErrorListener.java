/*
 * On a failed feed-list request, runs the base error handling, has InterestingFeedFragment show
 * its empty view, resets the load-more footer to idle after 500 ms and ends the pull-to-refresh
 * animation.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class FeedListErrorListener extends MyResponseErrorListener {

    final InterestingFeedFragment fragment;

    FeedListErrorListener(InterestingFeedFragment fragment, Context context) {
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
