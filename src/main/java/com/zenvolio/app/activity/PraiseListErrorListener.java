/*
 * Error callback for a praise-list page request. After the base handling, it ends the refresh when
 * the request was a refresh; otherwise it sets the load-more footer back to idle.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class PraiseListErrorListener extends MyResponseErrorListener {

    final CommonLikerActivity activity;

    /**
     * Set when the request is made: true for a first-page refresh, false for loading a further
     * page.
     */
    final boolean isRefresh;

    PraiseListErrorListener(CommonLikerActivity activity, Context context, boolean isRefresh) {
        super(context);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        if (isRefresh) {
            activity.completeRefresh();
        } else {
            activity.showIdleFooter();
        }
    }
}
