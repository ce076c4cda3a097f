/*
 * Runs the shared error handling on a request error and then ends registration through the
 * activity with true, the same argument InterestTagsResponseListener passes when no tag choice
 * follows.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class CreateRoleErrorListener extends MyResponseErrorListener {
    final CreateRoleActivity activity;

    CreateRoleErrorListener(CreateRoleActivity createRoleActivity, Context context) {
        super(context);
        this.activity = createRoleActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        activity.finishRegistration(true);
    }
}
