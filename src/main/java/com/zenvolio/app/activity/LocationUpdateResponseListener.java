/*
 * Handles the server reply to a location update for LocationSendActivity. Success hands the chosen
 * address back to the caller as the location extra with RESULT_OK, finishes the activity and
 * toasts a success message; failure logs the message and error code and toasts a failure message.
 * The generic onResponse casts the reply to ClubsUpdateLocationResponse and forwards it.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.ClubsUpdateLocationResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

class LocationUpdateResponseListener extends MyResponseListener {

    final LocationSendActivity activity;

    LocationUpdateResponseListener(LocationSendActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleUpdateLocationResponse(ClubsUpdateLocationResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("location", activity.address);
            // setResult comes before finish so the caller receives this intent when the activity
            // closes.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            // The toast uses the application context, so it can still be shown after finish has
            // been called.
            CommonUtils.showToast(activity.getApplicationContext(), "修改地址成功");
        } else {
            LogHelper.log("mm", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
            CommonUtils.showToast(activity.getApplicationContext(), "修改地址失败");
        }
    }

    @Override
    public void onResponse(Object response) {
        handleUpdateLocationResponse((ClubsUpdateLocationResponse) response);
    }
}
