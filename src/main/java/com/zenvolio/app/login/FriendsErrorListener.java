/*
 * Error callback for the friends-list request in QQ login. It runs only the base error handling
 * and does not call back into its owner, so the login flow goes no further from here.
 */
package com.zenvolio.app.login;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FriendsErrorListener extends MyResponseErrorListener {
    final QqLoginManager owner;

    FriendsErrorListener(QqLoginManager qqLoginManager, Context context) {
        super(context);
        owner = qqLoginManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
