/*
 * On a failed like-list request, runs the shared error handling and then, 500 ms later, sets the
 * list footer to TheEnd.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class LikeListErrorListener extends MyResponseErrorListener {

    final LikeListActivity activity;

    LikeListErrorListener(LikeListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // TheEnd also keeps LikeListScrollListener from starting another load, so a failed page is
        // not requested again by scrolling.
        activity.footerView.setStateDelayed(ViewState.TheEnd, 500);
    }
}
