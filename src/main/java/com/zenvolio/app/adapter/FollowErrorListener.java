/*
 * Error listener for the request sent by FansListAdapter.followUser. It only delegates to the base
 * listener, so the entry's followed flag and its icon are left unchanged.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FollowErrorListener extends MyResponseErrorListener {

    final FansListAdapter adapter;

    FollowErrorListener(FansListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
