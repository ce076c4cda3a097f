/*
 * Network-error handler for commission bill requests. It runs the base error handling, then sets
 * the activity's load-more footer back to Idle so paging can be tried again.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class CommissionErrorListener extends MyResponseErrorListener {
    final CommissionDetailActivity activity;

    CommissionErrorListener(CommissionDetailActivity activity,
                            Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        activity.footerView.setState(ViewState.Idle);
    }
}
