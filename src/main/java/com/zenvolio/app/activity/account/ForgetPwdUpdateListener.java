/*
 * Receives the password-reset update response and, on success, shows a toast and closes the
 * ForgetPwdActivityV2 with a result. Failures get no handling here beyond the inherited
 * onResponse.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.garvarel.api.response.PasswordForgetUpdateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class ForgetPwdUpdateListener extends MyResponseListener<PasswordForgetUpdateResponse> {
    ForgetPwdUpdateListener(ForgetPwdActivityV2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    final ForgetPwdActivityV2 activity;

    @Override
    public void onResponse(PasswordForgetUpdateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(activity, "设置成功");
            // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so the caller
            // must test for 1 in onActivityResult.
            activity.setResult(1, activity.getIntent());
            activity.finish();
        }
    }

}
