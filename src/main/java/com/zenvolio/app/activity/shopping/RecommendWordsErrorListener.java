/*
 * On a failed recommendation request, runs the base error handling, sets the footer back to Idle
 * after a 500 ms delay and ends the pull-to-refresh indicator.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class RecommendWordsErrorListener extends MyResponseErrorListener {

    final RecommendWordsActivity activity;
    RecommendWordsErrorListener(RecommendWordsActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        activity.footerView.setStateDelayed(ViewState.Idle, 500);
        activity.listView.onRefreshComplete();
    }
}
