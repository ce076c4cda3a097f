package com.zenvolio.app.activity;

import android.content.Context;

import com.b.a.af;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

/**
 * Only defers to the base error handling; no screen state is reset.
 */
class InvPhoneContactErrorListener extends MyResponseErrorListener {

    final InvPhoneContactActivity activity;

    InvPhoneContactErrorListener(InvPhoneContactActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(af error) {
        super.onErrorResponse(error);
    }
}
