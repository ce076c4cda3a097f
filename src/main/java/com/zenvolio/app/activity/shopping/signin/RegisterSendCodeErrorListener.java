/*
 * After the base listener handles a failed request for a verification code, it enables the
 * activity's verify button again so another code can be requested.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class RegisterSendCodeErrorListener extends MyResponseErrorListener {

    final BuyerRegisterActivity activity;

    RegisterSendCodeErrorListener(final BuyerRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.verifyButton.setEnabled(true);
    }
}
