/*
 * Handles a request error, reported as a VolleyError, by passing it straight to the base
 * listener's handling; it is built with an adapter and a context.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class UnfollowErrorListener extends MyResponseErrorListener {

    final FansAdapter adapter;

    UnfollowErrorListener(FansAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
