/*
 * Handles the reply to a silence-add request for CircleSettingForbidActivity. A successful reply
 * turns the activity's all-forbid state on through setAllForbid; an unsuccessful one shows a
 * server-error toast and leaves the state as it was.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.SilenceAddResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class SilenceAddResponseListener2 extends MyResponseListener {
    final CircleSettingForbidActivity activity;

    SilenceAddResponseListener2(CircleSettingForbidActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleSilenceAddResponse((SilenceAddResponse) response);
    }

    public void handleSilenceAddResponse(SilenceAddResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CircleSettingForbidActivity.setAllForbid(activity, true);
        } else {
            CommonUtils.showToast(activity, "服务器异常");
        }
    }
}
