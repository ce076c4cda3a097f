package com.zenvolio.app.activity.account;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

/**
 * Only the shared base error handling runs: it dismisses the progress indicator and warns when offline.
 */
class RolesErrorListener extends MyResponseErrorListener {
    final CreateRoleActivity activity;

    RolesErrorListener(CreateRoleActivity createRoleActivity, Context context) {
        super(context);
        this.activity = createRoleActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
