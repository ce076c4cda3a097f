/*
 * Error path for a coupon reload. After the base listener handles the failure it ends the
 * pull-to-refresh animation, so the list does not stay in its refreshing state.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class CouponListErrorListener extends MyResponseErrorListener {
    final CouponListFragment fragment;

    CouponListErrorListener(CouponListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        fragment.listView.onRefreshComplete();
    }
}
