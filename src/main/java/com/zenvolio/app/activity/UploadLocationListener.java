/*
 * Handles an LbsNearbyUsersCreateResponse for MainActivity: onResponse casts the raw object and
 * runs the base listener's handling. A successful response also writes a log line, while a failure
 * gets only the base handling.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.LbsNearbyUsersCreateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.LogHelper;

class UploadLocationListener extends MyResponseListener {
    final MainActivity activity;

    UploadLocationListener(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }


    public void handleLocationUploaded(LbsNearbyUsersCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            LogHelper.log("MainActivity", "uploadLocation");
        }
    }

    @Override
    public void onResponse(Object response) {
        handleLocationUploaded((LbsNearbyUsersCreateResponse) response);
    }
}
