/*
 * Handles a Baidu location fix for MainActivity. It stops the location manager, uploads the
 * coordinates, and caches longitude, latitude and city in preferences under keys ending in the
 * current role id.
 */
package com.zenvolio.app.activity;

import com.baidu.location.BDLocation;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.location.BaseLocationListener;
import com.zenvolio.app.util.PreferenceUtil;

class LocationReceiverListener extends BaseLocationListener {
    final MainActivity activity;

    LocationReceiverListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        super.onReceiveLocation(location);
        // Stopping before any checks means a null or rejected fix still ends location updates.
        activity.locationManager.stop();

        if (location != null) {
            double locationLatitude = location.getLatitude();
            double locationLongitude = location.getLongitude();
            // Only strictly positive values pass, so a 0,0 fix or any negative coordinate is
            // dropped.
            if (locationLatitude > 0.0d && locationLongitude > 0.0d) {
                activity.uploadLocation(locationLatitude, locationLongitude);

                // Keys are a prefix plus the role id, e.g. role 42 gives lng42; doubles are
                // narrowed to float.
                PreferenceUtil.putFloat("lng" + AppApplication.getCurrentUserRole(activity.bindIid).getId(),
                        (float) locationLongitude);
                PreferenceUtil.putFloat("lat" + AppApplication.getCurrentUserRole(activity.bindIid).getId(),
                        (float) locationLatitude);
                PreferenceUtil.putString("location" + AppApplication.getCurrentUserRole(activity.bindIid).getId(),
                        location.getCity());
            }
        }
    }
}
