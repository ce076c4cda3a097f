/*
 * Handles the reply to clearing the user's nearby position. On success it turns off the per-role
 * footprint preference, sets RESULT_OK with the activity's own intent and closes the screen. On
 * failure it shows a toast and leaves the screen open.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;

import com.garvarel.api.response.LbsNearbyUsersDestroyResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

class NearbyUsersDestroyResponseListener extends MyResponseListener {
    final NearbyUsersActivity activity;

    NearbyUsersDestroyResponseListener(NearbyUsersActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleDestroyResponse(LbsNearbyUsersDestroyResponse response) {
        super.onResponse(response);

        if (response.isSuccess()) {
            // The key is "foot_print" followed by the current role id for bindIid, so each role
            // keeps its own flag. For example, role 42 uses foot_print42.
            PreferenceUtil.putBoolean("foot_print" + AppApplication.getCurrentUserRole(activity.bindIid).getId(), false);

            // RESULT_OK tells the caller the position was cleared.
            activity.setResult(Activity.RESULT_OK, activity.getIntent());

            activity.finish();
        } else {
            CommonUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.clean_position_failed));
        }
    }

    @Override
    public void onResponse(Object response) {
        handleDestroyResponse((LbsNearbyUsersDestroyResponse) response);
    }
}
