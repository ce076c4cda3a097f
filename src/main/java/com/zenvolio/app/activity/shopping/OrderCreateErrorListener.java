package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.b.a.af;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class OrderCreateErrorListener extends MyResponseErrorListener {
    final ConfirmOrderActivity activity;

    OrderCreateErrorListener(ConfirmOrderActivity confirmorderactivity, Context context) {
        super(context);
        activity = confirmorderactivity;
    }

    /**
     * Only the shared error handling from the superclass runs; progress is not dismissed here.
     */
    @Override
    public void onErrorResponse(af networkerror) {
        super.onErrorResponse(networkerror);
    }
}
