/*
 * Handles the reply to clearing the circle-wide silence for CircleSettingForbidActivity. Success
 * switches the all-forbid state off through setAllForbid, while failure shows a server-error toast
 * and leaves the state unchanged. It mirrors SilenceAddResponseListener2 with the opposite value.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.SilenceDeleteResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class SilenceDeleteAllResponseListener extends MyResponseListener {

    final CircleSettingForbidActivity activity;

    SilenceDeleteAllResponseListener(CircleSettingForbidActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleSilenceDeleteResponse((SilenceDeleteResponse) response);
    }

    public void handleSilenceDeleteResponse(SilenceDeleteResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CircleSettingForbidActivity.setAllForbid(activity, false);
        } else {
            CommonUtils.showToast(activity, "服务器异常");
        }
    }
}
