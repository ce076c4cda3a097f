/*
 * On a failed nearby-clubs request it runs the base error handling, stops the pull-to-refresh
 * spinner and returns the footer to Idle after 500 ms, so reaching the list end can trigger
 * loading again.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class NearbyClubsErrorListener extends MyResponseErrorListener {
    final NearbyClubsActivity activity;

    NearbyClubsErrorListener(NearbyClubsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);

        activity.listView.onRefreshComplete();

        activity.footer.setStateDelayed(ViewState.Idle, 500);
    }
}
