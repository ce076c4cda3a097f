/*
 * Passes a failed friend-list request to the base error listener only; no further step of the
 * login flow is called from here.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class LoginFriendsErrorListener extends MyResponseErrorListener {
    final LoginActivity activity;

    LoginFriendsErrorListener(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);

    }
}
