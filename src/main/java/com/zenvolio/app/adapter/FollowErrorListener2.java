/*
 * Error listener for follow requests; each error is handed to the base listener, which is built
 * with the given context.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FollowErrorListener2 extends MyResponseErrorListener {
    final FansAdapter adapter;

    FollowErrorListener2(FansAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
