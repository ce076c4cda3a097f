/*
 * Handles errors from the business registration request: it holds the registering activity and
 * passes each Volley error unchanged to the shared base listener built with the given context.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class BusinessRegisterErrorListener extends MyResponseErrorListener {
    final BusinessRegisterActivity businessActivity;

    BusinessRegisterErrorListener(BusinessRegisterActivity businessActivity, Context context) {
        super(context);
        this.businessActivity = businessActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
