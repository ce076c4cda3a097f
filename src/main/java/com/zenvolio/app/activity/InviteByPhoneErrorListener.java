package com.zenvolio.app.activity;

import android.content.Context;

import com.b.a.af;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

/**
 * Only defers to the base error handling.
 */
class InviteByPhoneErrorListener extends MyResponseErrorListener {

    final InviteByPhoneActivity activity;

    InviteByPhoneErrorListener(InviteByPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(af error) {
        super.onErrorResponse(error);
    }
}
