package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

/**
 * Adds nothing beyond the base error handling.
 */
class MembersErrorListener extends MyResponseErrorListener {

    final CircleMemberActivity activity;

    MembersErrorListener(CircleMemberActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
