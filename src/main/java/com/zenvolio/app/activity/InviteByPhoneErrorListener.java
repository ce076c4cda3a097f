/*
 * Error callback for the invite-by-phone request; it adds no handling of its own and passes every
 * error to the shared MyResponseErrorListener behaviour bound to the given context.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class InviteByPhoneErrorListener extends MyResponseErrorListener {

    final InviteByPhoneActivity activity;

    InviteByPhoneErrorListener(InviteByPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
