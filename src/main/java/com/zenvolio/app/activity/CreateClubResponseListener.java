/*
 * Handles the create-circle reply. On success it toasts, broadcasts a profile update, returns
 * RESULT_OK and closes the screen. On failure it shows the create-failed toast unless the error
 * code is "4" or "5".
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;

import com.garvarel.api.response.ClubsCreateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app880.R;

class CreateClubResponseListener extends MyResponseListener {
    final CreateCircleActivity activity;

    CreateClubResponseListener(CreateCircleActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleCreateResponse(ClubsCreateResponse response) {
        // The base listener handles the reply first, before progress is hidden or any result is
        // set.
        super.onResponse(response);
        activity.dismissProgress();

        if (response.isSuccess()) {
            CommonUtils.showToast(activity.getApplicationContext(), "圈子创建成功");
            FeedUpdateBroadcasts.sendProfileUpdate();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // Error codes "4" and "5" get no toast from this listener. Any other code, including
            // null, does.
            if (!"4".equals(response.getErrorCode())
                    && !"5".equals(response.getErrorCode())) {
                CommonUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.create_club_failed));
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        // The object is cast to the create response type before handling; any other type throws
        // ClassCastException.
        handleCreateResponse((ClubsCreateResponse) o);
    }
}
