/*
 * Passes Volley errors straight to the base error listener and adds no handling of its own.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FriendApplyErrorListener extends MyResponseErrorListener {
    final ProfileFragment owner;

    FriendApplyErrorListener(ProfileFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
