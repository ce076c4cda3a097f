/*
 * Error callback for the QQ account registration request. After the base handling it clears the
 * stored access token.
 */
package com.zenvolio.app.login;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;
import com.zenvolio.app.util.CommonUtils;

class LoginErrorListener3 extends MyResponseErrorListener {

    final QqLoginManager owner;

    LoginErrorListener3(QqLoginManager qqLoginManager, Context context) {
        super(context);
        owner = qqLoginManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        AppApplication.setAccessToken(null);
        // The failure toast is shown only while a network is available.
        if (NetworkDetectorReceiver.isNetworkAvailable()) {
            CommonUtils.showToast(AppApplication.getAppContext(), "登录失败");
        }
    }
}
