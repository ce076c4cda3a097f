/*
 * Error callback for BuyerLoginActivity's login request. After the base handling it drops any
 * access token and, only while a network is available, toasts login_failure through the
 * application context.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class LoginErrorListener2 extends MyResponseErrorListener {
    final BuyerLoginActivity activity;

    LoginErrorListener2(BuyerLoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // Clearing the token means a failed login never leaves an earlier token in AppApplication.
        AppApplication.setAccessToken(null);
        if (NetworkDetectorReceiver.isNetworkAvailable()) {
            CommonUtils.showToast(AppApplication.getAppContext(), this.activity.getString(R.string.login_failure));
        }
    }
}
