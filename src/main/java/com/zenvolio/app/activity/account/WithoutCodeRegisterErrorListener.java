package com.zenvolio.app.activity.account;

import android.content.Context;

import com.b.a.af;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class WithoutCodeRegisterErrorListener extends MyResponseErrorListener {
    final WithoutVerificationCodeRegisterActivity activity;

    WithoutCodeRegisterErrorListener(WithoutVerificationCodeRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(af error) {
        super.onErrorResponse(error);
    }

}
