/*
 * Error listener for the goods likers list: after the base error handling it ends the
 * pull-to-refresh indicator and, after a 500 ms delay, sets the load-more footer back to Idle so
 * another page load can start.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class GoodsLikerErrorListener extends MyResponseErrorListener {

    final GoodsLikerActivity activity;

    GoodsLikerErrorListener(GoodsLikerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.loadMoreFooter.setStateDelayed(ViewState.Idle, 500);
        activity.listView.onRefreshComplete();
    }
}
