/*
 * Handles Volley errors on the no-verification-code registration request by deferring entirely to
 * the inherited error handling, while keeping a reference to the activity.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class WithoutCodeRegisterErrorListener extends MyResponseErrorListener {
    final WithoutVerificationCodeRegisterActivity activity;

    WithoutCodeRegisterErrorListener(WithoutVerificationCodeRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

}
