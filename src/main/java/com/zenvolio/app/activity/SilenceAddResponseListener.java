package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.SilenceAddResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

/**
 * Reports the silence duration back to the caller.
 */
class SilenceAddResponseListener extends MyResponseListener {

    final CircleMemberForbidTimeActivity activity;
    final long durationMillis;

    SilenceAddResponseListener(CircleMemberForbidTimeActivity activity, Context context, long durationMillis) {
        super(context);
        this.activity = activity;
        this.durationMillis = durationMillis;
    }

    public void handleSilenceAddResponse(SilenceAddResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(activity, "设置禁言成功");
            Intent intent = new Intent();
            // The role id and duration in milliseconds are returned with RESULT_OK, so the caller
            // can update that member.
            intent.putExtra("role_id", activity.roleId);
            intent.putExtra("extra_time",
                    durationMillis);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            CommonUtils.showToast(activity, "服务器出错");
        }
    }

    @Override
    public void onResponse(Object response) {
        handleSilenceAddResponse((SilenceAddResponse) response);
    }
}
