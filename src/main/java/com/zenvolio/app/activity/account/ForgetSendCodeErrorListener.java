/*
 * Error side of ForgetPwdActivity's send-code request. It adds nothing to the shared error
 * handling, so a failure keeps the user on this screen without opening ForgetPwdActivityV2.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ForgetSendCodeErrorListener extends MyResponseErrorListener {
    final ForgetPwdActivity activity;

    ForgetSendCodeErrorListener(ForgetPwdActivity forgetPwdActivity, Context context) {
        super(context);
        this.activity = forgetPwdActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
