/*
 * Handles a failed forgot-password code request. After the base error handling, it still gives the
 * activity a fresh single-thread scheduler and starts the countdown, just as
 * ForgetCodeResponseListener does for any response.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

import java.util.concurrent.Executors;

class ForgetCodeErrorListener extends MyResponseErrorListener {
    final BusinessForgetPwdActivity activity;

    ForgetCodeErrorListener(BusinessForgetPwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.activity.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.activity.startCountdown();
    }
}
