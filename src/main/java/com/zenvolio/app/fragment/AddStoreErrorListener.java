/*
 * Handles a failed add-to-store request for the goods search screen: after the base error handling
 * runs, it clears the fragment's storeRequesting flag, just as the success listener does.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.android.volley.VolleyError;

class AddStoreErrorListener extends MyResponseErrorListener {
    final GoodsSearchFragment fragment;

    AddStoreErrorListener(GoodsSearchFragment fragment,Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        super.onErrorResponse(networkError);
        fragment.storeRequesting = false;
    }
}
