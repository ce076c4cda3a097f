/*
 * Error listener for the footprint next-page request: after the base error handling it sets the
 * load-more footer back to Idle, which lets FootprintsRefreshListener start another page load the
 * next time the last item shows.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class FootprintsErrorResponseListener extends MyResponseErrorListener {

    final GoodsFootprintsActivity activity;

    FootprintsErrorResponseListener(GoodsFootprintsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.loadMoreFooter.setState(ViewState.Idle);
    }
}
