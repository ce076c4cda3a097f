/*
 * Handles a failed request to send the bind-phone verification code. After the base error
 * handling, it shows a failure toast and makes the activity's verify button clickable again so the
 * user can retry.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;

class BindPhoneErrorListener2 extends MyResponseErrorListener {
    final BindPhoneActivity activity;

    BindPhoneErrorListener2(BindPhoneActivity bindPhoneActivity, Context context) {
        super(context);
        this.activity = bindPhoneActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        CommonUtils.showToast(activity, "发送验证码失败");
        activity.verifyBtn.setClickable(true);
    }
}
