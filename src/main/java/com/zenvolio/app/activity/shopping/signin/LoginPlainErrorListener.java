/*
 * Error listener for login requests that adds nothing to the base handling; the activity reference
 * it stores is never read here.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class LoginPlainErrorListener extends MyResponseErrorListener {
    final ShopKeeperLoginActivity activity;

    LoginPlainErrorListener(ShopKeeperLoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
