/*
 * Error callback for the hot-words request. It passes errors to MyResponseErrorListener and takes
 * no step of its own with the fragment it holds.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class HotWordsErrorListener extends MyResponseErrorListener {
    final SearchFragment outer;

    HotWordsErrorListener(SearchFragment outer, Context cxt) {
        super(cxt);
        this.outer = outer;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
