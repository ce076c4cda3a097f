/*
 * Receives the send-code response during registration. On success it moves on to
 * BusinessRegisterActivity with the username; on failure it may show an account-exists dialog and
 * always logs the server's code and message.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.RegisterV2SendCodeResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app880.R;

class RegisterSendCodeListener extends MyResponseListener<RegisterV2SendCodeResponse> {
    final String username;
    final RegisterActivity activity;

    RegisterSendCodeListener(RegisterActivity activity, Context context, String username) {
        super(context);
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void onResponse(RegisterV2SendCodeResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The username travels as "extra_username", and the result comes back to
            // RegisterActivity under REQUEST_REGISTER.
            Intent intent = new Intent(activity, BusinessRegisterActivity.class);
            intent.putExtra("extra_username", username);
            activity.startActivityForResult(intent, RegisterActivity.REQUEST_REGISTER);
        } else {
            // Only error code "5" opens the dialog that offers a switch to login; every other
            // failure is just logged.
            if ("5".equals(response.getErrorCode())) {
                activity.showAccountExistsDialog(activity.getString(R.string.account_exist), username);
            }
            LogHelper.log("mm", "code = " + response.getErrorCode() + " msg = " + response.getSubMsg());
        }
    }

}
