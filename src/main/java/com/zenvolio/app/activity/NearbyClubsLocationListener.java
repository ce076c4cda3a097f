/*
 * Uses one location fix for the nearby-clubs page. It stores latitude and longitude, requests the
 * clubs, then stops the location helper so no further fixes arrive.
 */
package com.zenvolio.app.activity;

import com.baidu.location.BDLocation;
import com.zenvolio.app.location.BaseLocationListener;

class NearbyClubsLocationListener extends BaseLocationListener {
    final NearbyClubsActivity activity;

    NearbyClubsLocationListener(NearbyClubsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        super.onReceiveLocation(bdLocation);

        if (bdLocation != null) {
            activity.latitude = bdLocation.getLatitude();
            activity.longitude = bdLocation.getLongitude();
        }

        // This runs even for a null fix, using whatever coordinates the activity already holds.
        activity.requestNearbyClubs(false, true);

        activity.locationHelper.stop();
    }
}
