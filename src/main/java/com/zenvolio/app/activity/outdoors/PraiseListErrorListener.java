/*
 * Error listener for the praise-list request. onErrorResponse only forwards to the superclass, so
 * a failure leaves diggRoles, likeCount and the like icon untouched.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class PraiseListErrorListener extends MyResponseErrorListener {
    final OutdoorDetailActivity activity;

    PraiseListErrorListener(OutdoorDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
