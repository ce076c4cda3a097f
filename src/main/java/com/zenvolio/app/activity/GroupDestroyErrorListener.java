/*
 * Error callback for the group removal request that only forwards the Volley error to the base
 * listener, so the group stays in the list and in the local cache.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class GroupDestroyErrorListener extends MyResponseErrorListener {

    final RemoveGroupClickListener owner;

    GroupDestroyErrorListener(RemoveGroupClickListener owner,Context context){
        super(context);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
