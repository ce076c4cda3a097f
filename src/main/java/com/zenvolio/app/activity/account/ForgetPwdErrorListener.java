/*
 * Handles Volley request errors for the password-reset screen by deferring entirely to the
 * inherited error handling built from the given Context, while keeping a reference to the
 * ForgetPwdActivityV2.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ForgetPwdErrorListener extends MyResponseErrorListener {
    ForgetPwdErrorListener(ForgetPwdActivityV2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    final ForgetPwdActivityV2 activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

}
