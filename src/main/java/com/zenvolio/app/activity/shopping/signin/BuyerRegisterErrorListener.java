/*
 * Handles a failed registration request by passing the Volley error to the base error listener
 * built with the given context, with no extra handling of its own.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class BuyerRegisterErrorListener extends MyResponseErrorListener {

    final BuyerRegisterActivity activity;

    BuyerRegisterErrorListener(final BuyerRegisterActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
