/*
 * When the guest-login request fails, the base error listener handles the error first, and then
 * goNext still moves the guide on, so the guide proceeds even without a login.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class GuestLoginErrorListener extends MyResponseErrorListener {

    final GuideActivity activity;
    GuestLoginErrorListener(GuideActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.goNext();
    }
}
