/*
 * Hands Volley errors from a role-info update to the base error listener without any handling of
 * its own, so the profile fragment gets no callback from here.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class RolesUpdateErrorListener extends MyResponseErrorListener {
    final ProfileFragment owner;

    RolesUpdateErrorListener(ProfileFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
