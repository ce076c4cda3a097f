package com.zenvolio.app.activity.account;

import android.content.Context;

import com.b.a.af;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class BindPhoneErrorListener extends MyResponseErrorListener {
    final BindPhoneActivity activity;

    BindPhoneErrorListener(BindPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(af error) {
        super.onErrorResponse(error);
    }

}
