/*
 * Error listener for the no-verification-code flow. It only delegates to the base handling and
 * changes no state on the activity it holds.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class WithoutCodeErrorListener extends MyResponseErrorListener {
    final WithoutVerificationCodeRegisterActivity activity;

    WithoutCodeErrorListener(WithoutVerificationCodeRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
