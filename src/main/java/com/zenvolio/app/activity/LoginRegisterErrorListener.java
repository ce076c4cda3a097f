/*
 * Passes a failed registration request straight to the base error listener; nothing else happens.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class LoginRegisterErrorListener extends MyResponseErrorListener {
    final LoginActivity activity;

    LoginRegisterErrorListener(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
