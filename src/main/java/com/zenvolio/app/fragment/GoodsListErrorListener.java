package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.android.volley.VolleyError;

/**
 * Error handler for the goods list request that only runs the base error handling; unlike the
 * store error listeners it leaves storeRequesting and the load-more view as they are.
 */
class GoodsListErrorListener extends MyResponseErrorListener {
    final GoodsSearchFragment fragment;

    GoodsListErrorListener(GoodsSearchFragment fragment,Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        super.onErrorResponse(networkError);
    }
}
