/*
 * Success callback for a request made by ApplyInviteActivity. On a successful ApiResponse it shows
 * the invite_reuslt toast and closes the activity; otherwise only the base listener's handling
 * runs.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class InviteResultListener extends MyResponseListener {
    final ApplyInviteActivity activity;

    InviteResultListener(ApplyInviteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleInviteResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(this.activity, this.activity.getString(R.string.invite_reuslt));
            // The toast is shown before finish, so it stays visible as the screen closes.
            this.activity.finish();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleInviteResponse((ApiResponse) o);
    }
}
