/*
 * Error handler for the keyword search request that only runs the base error handling, leaving the
 * goods list, paging flags and load-more view unchanged.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.android.volley.VolleyError;

class SearchGoodsErrorListener extends MyResponseErrorListener {
    final GoodsSearchFragment fragment;

    SearchGoodsErrorListener(GoodsSearchFragment fragment,Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        super.onErrorResponse(networkError);
    }
}
