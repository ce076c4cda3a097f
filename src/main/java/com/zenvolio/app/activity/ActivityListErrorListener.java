/*
 * Handles a failed request for the activity list in ActivityActivitiyerListActivity: after the
 * base listener's error handling, it shows the screen's empty view and returns the footer to Idle
 * after a 500 ms delay.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class ActivityListErrorListener extends MyResponseErrorListener {

    final ActivityActivitiyerListActivity activity;

    ActivityListErrorListener(ActivityActivitiyerListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.showEmptyView();
        activity.footerView.setStateDelayed(ViewState.Idle, 500);
    }

}
