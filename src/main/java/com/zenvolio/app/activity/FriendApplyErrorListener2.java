/*
 * Error callback for the friend-apply request on LeidaActivity; it adds nothing to the error
 * handling it inherits from MyResponseErrorListener.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FriendApplyErrorListener2 extends MyResponseErrorListener {

    final LeidaActivity activity;

    FriendApplyErrorListener2(LeidaActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
