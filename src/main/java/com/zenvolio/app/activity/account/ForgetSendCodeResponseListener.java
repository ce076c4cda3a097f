/*
 * Handles the reply to ForgetPwdActivity's send-code request, and on success moves to
 * ForgetPwdActivityV2 carrying the username that was submitted.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.ForgetV2SendCodeResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class ForgetSendCodeResponseListener extends MyResponseListener {
    final ForgetPwdActivity activity;
    final String username;

    ForgetSendCodeResponseListener(ForgetPwdActivity forgetPwdActivity, Context context, String username) {
        super(context);
        this.activity = forgetPwdActivity;
        this.username = username;
    }

    public void handleSendCodeResponse(ForgetV2SendCodeResponse forgetV2SendCodeResponse) {
        super.onResponse(forgetV2SendCodeResponse);
        if (forgetV2SendCodeResponse.isSuccess()) {
            Intent intent = new Intent(activity, ForgetPwdActivityV2.class);
            intent.putExtra("extra_username", username);
            // Started for a result under REQUEST_RESET so the reset screen's result returns to
            // ForgetPwdActivity. A failed reply starts nothing.
            activity.startActivityForResult(intent, ForgetPwdActivity.REQUEST_RESET);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleSendCodeResponse((ForgetV2SendCodeResponse) response);
    }
}
