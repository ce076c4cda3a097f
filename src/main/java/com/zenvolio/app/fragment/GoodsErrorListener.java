/*
 * Handles a failed goods request for the search screen: after the base error handling runs, it
 * clears the fragment's storeRequesting flag so the flag does not stay set.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.android.volley.VolleyError;

class GoodsErrorListener extends MyResponseErrorListener {
    final GoodsSearchFragment fragment;

    GoodsErrorListener(GoodsSearchFragment fragment,Context context){
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        super.onErrorResponse(networkError);
        fragment.storeRequesting = false;
    }
}
