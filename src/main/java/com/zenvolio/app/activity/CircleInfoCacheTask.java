package com.zenvolio.app.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.garvarel.api.response.ClubsProfileResponse;
import com.zenvolio.app.util.JsonUtils;

/**
 * Shows the cached circle profile first, then fetches a fresh one.
 */
class CircleInfoCacheTask extends AsyncTask {

    final CircleInfoActivity activity;

    CircleInfoCacheTask(CircleInfoActivity activity) {
        this.activity = activity;
    }

    protected ClubsProfileResponse loadCachedClubInfo(Object[] params) {
        // The cache key is built per circle id and matches the key written by
        // ClubProfileResponseListener.
        String info = activity.sharedPreferences.getString(
                "sp_club_info_key" + activity.cid, "");
        // An empty or missing cache yields null instead of a parse attempt.
        return !TextUtils.isEmpty(info) ? JsonUtils
                .fromJson(info, ClubsProfileResponse.class) : null;
    }

    protected void showCachedClubInfo(ClubsProfileResponse response) {
        super.onPostExecute(response);
        if (response != null) {
            activity.showProfile(response);
        }
        // The network load runs whether or not a cached copy existed.
        activity.loadClub(true);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadCachedClubInfo(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showCachedClubInfo((ClubsProfileResponse) result);
    }
}
