/*
 * Uses one location fix for the nearby-users page. It stores longitude and latitude when present,
 * requests the user list, then stops the location helper.
 */
package com.zenvolio.app.activity;

import com.baidu.location.BDLocation;
import com.zenvolio.app.location.BaseLocationListener;

class NearbyUsersLocationListener extends BaseLocationListener {
    final NearbyUsersActivity activity;

    NearbyUsersLocationListener(NearbyUsersActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        super.onReceiveLocation(bdLocation);

        if (bdLocation != null) {
            activity.longitude = bdLocation.getLongitude();
            activity.latitude = bdLocation.getLatitude();
        }

        // This runs for a null fix as well, with the coordinates the activity already holds.
        activity.requestNearbyUsers(false);

        activity.locationHelper.stop();
    }
}
