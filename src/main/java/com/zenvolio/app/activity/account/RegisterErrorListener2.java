/*
 * Handles Volley request errors for the registration screen by deferring entirely to the inherited
 * error handling built from the given Context, while keeping a reference to the RegisterActivity.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class RegisterErrorListener2 extends MyResponseErrorListener {
    RegisterErrorListener2(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    final RegisterActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

}
