/*
 * Clears the goods-praise guard when a praise request fails, so praiseGoods accepts the next tap.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class GoodsPraiseErrorListener extends MyResponseErrorListener {
    final HomeShopFragment fragment;

    GoodsPraiseErrorListener(HomeShopFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // GoodsPraiseListener clears the same flag on success, so the guard resets whichever way
        // the request ends.
        fragment.praiseInProgress = false;
    }
}
