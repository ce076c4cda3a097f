/*
 * Error listener for the password reset request. It adds nothing to the base handling, so a failed
 * reset leaves the forgot-password activity open and its state unchanged.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class PasswordResetErrorListener extends MyResponseErrorListener {
    final BusinessForgetPwdActivity activity;

    PasswordResetErrorListener(BusinessForgetPwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
