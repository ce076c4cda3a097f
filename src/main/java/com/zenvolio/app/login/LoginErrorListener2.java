/*
 * Reacts to a failed login request by clearing the stored access token after the base error
 * handling.
 */
package com.zenvolio.app.login;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;
import com.zenvolio.app.util.CommonUtils;

class LoginErrorListener2 extends MyResponseErrorListener {
    final LoginManager owner;

    LoginErrorListener2(LoginManager loginManager, Context context) {
        super(context);
        owner = loginManager;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        AppApplication.setAccessToken(null);
        // The failure toast is shown only while the network is available, so an offline failure
        // gets no toast from here.
        if (NetworkDetectorReceiver.isNetworkAvailable()) {
            CommonUtils.showToast(AppApplication.getAppContext(), "登录失败");
        }
    }
}
