/*
 * Error side of BusinessRegisterActivity's account-creation request. It only delegates to the
 * shared error handling, so a failure leaves the screen as it is and no role creation starts.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class RegisterErrorListener extends MyResponseErrorListener {
    final BusinessRegisterActivity activity;

    RegisterErrorListener(BusinessRegisterActivity businessRegisterActivity, Context context) {
        super(context);
        this.activity = businessRegisterActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
