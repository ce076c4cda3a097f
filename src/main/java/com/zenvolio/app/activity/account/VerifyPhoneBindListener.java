/*
 * Receives the mobile-binding response for VerifyPhoneActivity; on success it shows a toast and
 * finishes with RESULT_OK. Failures get no handling here beyond the inherited onResponse.
 */
package com.zenvolio.app.activity.account;

import android.app.Activity;
import android.content.Context;

import com.garvarel.api.response.UsersMobileBindResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class VerifyPhoneBindListener extends MyResponseListener<UsersMobileBindResponse> {
    final VerifyPhoneActivity activity;

    VerifyPhoneBindListener(VerifyPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(UsersMobileBindResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(activity, "绑定成功 ");
            // Hands the activity's own intent field back as the result data.
            activity.setResult(Activity.RESULT_OK, activity.intent);
            activity.finish();
        }
    }

}
