/*
 * Clears the item-praise guard when a praise request fails, so praiseItem accepts the next tap.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class HomePraiseErrorListener extends MyResponseErrorListener {
    final HomeShopFragment fragment;

    HomePraiseErrorListener(HomeShopFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // HomePraiseListener clears the same flag on success, so the guard resets whichever way
        // the task ends.
        fragment.recommendInProgress = false;
    }
}
