/*
 * Volley error callback that holds an ApplyInviteActivity; its onErrorResponse adds nothing beyond
 * MyResponseErrorListener, which gets the context at construction.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ApplyInfoErrorListener extends MyResponseErrorListener {
    final ApplyInviteActivity activity;

    ApplyInfoErrorListener(ApplyInviteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
