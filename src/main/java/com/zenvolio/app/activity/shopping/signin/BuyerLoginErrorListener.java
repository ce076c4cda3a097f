/*
 * Handles a failed login request by passing the Volley error to the base error listener, which was
 * built with the given context; it adds no handling of its own.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class BuyerLoginErrorListener extends MyResponseErrorListener {

    final BuyerLoginActivity activity;

    BuyerLoginErrorListener(final BuyerLoginActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
