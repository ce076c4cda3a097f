/*
 * When an order-list request fails, runs the base error handling and then releases the loading
 * indicator that the request's LoadMode started. A refresh stops the pull-to-refresh spinner, and
 * a load-more puts the footer back to Idle.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class IndentListErrorListener extends MyResponseErrorListener {
    final OrderListFragment fragment;
    final LoadMode loadMode;

    IndentListErrorListener(OrderListFragment orderListFragment, Context context, LoadMode loadMode1) {
        super(context);
        fragment = orderListFragment;
        loadMode = loadMode1;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        if (loadMode == LoadMode.Refresh) {
            fragment.stopRefresh();
        } else if (loadMode == LoadMode.LoadMore) {
            fragment.setFooterIdle();
        }
    }
}
