/*
 * Handles the password reset response. After the base handling, a success toasts that the new
 * password is set and finishes the forgot-password activity. A failure leaves the screen open for
 * another try.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.garvarel.api.response.PasswordForgetUpdateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class PasswordResetResponseListener extends MyResponseListener {
    final BusinessForgetPwdActivity activity;

    PasswordResetResponseListener(BusinessForgetPwdActivity activity2, Context context) {
        super(context);
        this.activity = activity2;
    }

    public void handleResetResult(PasswordForgetUpdateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(this.activity, "新密码设置成功");
            this.activity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request was built for PasswordForgetUpdateResponse; any other type
        // throws ClassCastException.
        handleResetResult((PasswordForgetUpdateResponse) response);
    }
}
