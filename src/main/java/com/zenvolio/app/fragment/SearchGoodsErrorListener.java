package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.b.a.af;

/**
 * Error path for the search request; only the base handling runs.
 */
class SearchGoodsErrorListener extends MyResponseErrorListener {
    final GoodsSearchFragment fragment;

    SearchGoodsErrorListener(GoodsSearchFragment fragment,Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(af networkError) {
        super.onErrorResponse(networkError);
    }
}
