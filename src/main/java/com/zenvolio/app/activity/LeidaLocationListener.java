/*
 * Location callback for the radar screen: after the base handling it stores the coordinates of a
 * non-null fix on the activity. In every case it then stops the nearby manager, so each start
 * yields at most one callback.
 */
package com.zenvolio.app.activity;

import com.baidu.location.BDLocation;
import com.zenvolio.app.location.BaseLocationListener;

class LeidaLocationListener extends BaseLocationListener {

    final LeidaActivity activity;

    LeidaLocationListener(LeidaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        super.onReceiveLocation(location);
        if (location != null) {
            activity.latitude = location.getLongitude();
            activity.longitude = location.getLatitude();
        }
        activity.nearbyManager.stop();
    }
}
