/*
 * Volley error listener tied to an AccountInfoActivity, whose override passes every error straight
 * to MyResponseErrorListener, so errors are handled only as that base class handles them.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class AccountInfoErrorListener extends MyResponseErrorListener {
    final AccountInfoActivity accountActivity;

    AccountInfoErrorListener(AccountInfoActivity accountActivity, Context context) {
        super(context);
        this.accountActivity = accountActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
