/*
 * Error handler for the circle avatar update request. It passes the Volley error to the base
 * listener with no screen-specific handling, so no progress dismissal or toast happens here.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class UpdateCircleAvatarErrorListener extends MyResponseErrorListener {

    final EditCircleInfoActivity activity;

    UpdateCircleAvatarErrorListener(EditCircleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        super.onErrorResponse(e);

    }
}
