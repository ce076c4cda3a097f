/*
 * Error handler for the hot keyword request that only runs the base error handling, so the hot
 * header and the history list stay as they were.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.android.volley.VolleyError;

class HotKeyErrorListener extends MyResponseErrorListener {
    final GoodsSearchFragment fragment;

    HotKeyErrorListener(GoodsSearchFragment fragment,Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        super.onErrorResponse(networkError);
    }
}
