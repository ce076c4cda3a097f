/*
 * Handles Volley request errors for the phone-binding screen by deferring entirely to the
 * inherited error handling built from the given Context, while keeping a reference to the
 * BindPhoneActivity.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class BindPhoneErrorListener extends MyResponseErrorListener {
    final BindPhoneActivity activity;

    BindPhoneErrorListener(BindPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

}
