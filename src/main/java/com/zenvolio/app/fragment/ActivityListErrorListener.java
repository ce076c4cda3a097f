/*
 * Handles a failed activity-list request for ActivityListFragment2: after the base error handling,
 * it resets the load-more footer to idle after 500 ms and ends the pull-to-refresh animation.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class ActivityListErrorListener extends MyResponseErrorListener {

    final ActivityListFragment2 fragment;

    ActivityListErrorListener(ActivityListFragment2 fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.footerView.setStateDelayed(ViewState.Idle, 500L);
        fragment.listView.onRefreshComplete();
    }
}
