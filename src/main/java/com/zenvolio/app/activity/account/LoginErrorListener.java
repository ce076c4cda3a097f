/*
 * Handles a failed login request. It runs the base error handling, clears the stored access token
 * by setting it to null, and toasts a login failure only when the network is available.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;
import com.zenvolio.app.util.CommonUtils;

class LoginErrorListener extends MyResponseErrorListener {
    final WithoutVerificationCodeRegisterActivity activity;

    LoginErrorListener(WithoutVerificationCodeRegisterActivity withoutVerificationCodeRegisterActivity, Context context) {
        super(context);
        this.activity = withoutVerificationCodeRegisterActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        AppApplication.setAccessToken((String) null);
        if (NetworkDetectorReceiver.isNetworkAvailable()) {
            // The application context is used, so the toast does not depend on the activity still
            // being shown.
            CommonUtils.showToast(AppApplication.getAppContext(), "登录失败");
        }
    }
}
