package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ClubsProfileResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.JsonUtils;

/**
 * Shows the profile and caches it for the next launch.
 */
class ClubProfileResponseListener extends MyResponseListener {

    final CircleInfoActivity activity;

    ClubProfileResponseListener(CircleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleProfileResponse(ClubsProfileResponse response) {
        super.onResponse(response);
        // Only successful responses with a club are cached, so bad replies never overwrite a good
        // copy.
        if (response.isSuccess() && response.getClub() != null) {
            activity.showProfile(response);
            // commit writes synchronously, on the calling thread.
            activity.sharedPreferences.edit()
                    .putString("sp_club_info_key" + activity.cid, JsonUtils.toJson(response))
                    .commit();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleProfileResponse((ClubsProfileResponse) response);
    }
}
