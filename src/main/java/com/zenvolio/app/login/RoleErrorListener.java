/*
 * Error listener for the role request that adds nothing to the base class's handling.
 */
package com.zenvolio.app.login;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class RoleErrorListener extends MyResponseErrorListener {
    final LoginManager owner;

    RoleErrorListener(LoginManager loginManager, Context context) {
        super(context);
        owner = loginManager;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
