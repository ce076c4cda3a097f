/*
 * Handles a failed member-list request for ActivityActivitiyerListActivity. After the base error
 * handling runs, it shows the activity's empty view and sets the footer back to idle.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class ActivityMemberListErrorListener extends MyResponseErrorListener {

    final ActivityActivitiyerListActivity activity;

    ActivityMemberListErrorListener(ActivityActivitiyerListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        super.onErrorResponse(networkError);
        activity.showEmptyView();
        // The footer goes back to Idle after a 500 ms delay rather than at once.
        activity.footerView.setStateDelayed(ViewState.Idle, 500L);

    }
}
