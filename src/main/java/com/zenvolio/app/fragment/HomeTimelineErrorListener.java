/*
 * On a failed home-timeline request it runs the base error handling, updates the fragment's empty
 * view, ends the pull-to-refresh animation and returns the footer to Idle.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class HomeTimelineErrorListener extends MyResponseErrorListener
{

    final InterestingFeedFragment fragment;

    HomeTimelineErrorListener(InterestingFeedFragment interestingFeedFragment, Context context)
    {
        super(context);
        fragment = interestingFeedFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
        fragment.showEmptyView();
        fragment.pullRefreshList.onRefreshComplete();
        // Returning to Idle after 500 ms lets LoadMoreListener2 start another page later.
        fragment.footerView.setStateDelayed(ViewState.Idle, 500L);
    }
}
