/*
 * Handles a failed silence request in CircleSettingForbidActivity: after the base error handling
 * it switches the all-forbid state off, whatever that state was before the request.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class SilenceErrorListener extends MyResponseErrorListener {

    final CircleSettingForbidActivity activity;

    SilenceErrorListener(CircleSettingForbidActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        CircleSettingForbidActivity.setAllForbid(activity, false);
    }
}
