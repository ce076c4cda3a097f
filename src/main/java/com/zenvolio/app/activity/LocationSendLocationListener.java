/*
 * Receives location fixes, converts each to the map's coordinate system, stores it as the
 * activity's current position and draws the my-location marker. On the first fix after autoLocate
 * is set, it also centres the map and fills the address text when one is available. It then
 * schedules a delayed reverse-geocode of the map centre.
 */
package com.zenvolio.app.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

class LocationSendLocationListener implements BDLocationListener {
    final LocationSendActivity activity;

    LocationSendLocationListener(LocationSendActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceiveLocation(BDLocation location) {
        // Fixes with no location, or that arrive after the map view is gone, are dropped.
        if (location != null && activity.mapView != null) {
            LatLng pt = new LatLng(location.getLatitude(),
                    location.getLongitude());
            CoordinateConverter converter = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.COMMON);
            converter.coord(pt);
            // currentLatLng holds the converted point, so the marker and the later centring use
            // the same coordinates.
            activity.currentLatLng = converter.convert();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius()).direction(100)
                    .latitude(activity.currentLatLng.latitude).longitude(activity.currentLatLng.longitude).build();
            activity.baiduMap.setMyLocationData(locData);

            // autoLocate is cleared first, so only one fix per request recentres the map; later
            // fixes only move the marker.
            if (activity.autoLocate) {
                activity.autoLocate = false;
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(activity.currentLatLng);
                activity.baiduMap.animateMapStatus(mapStatusUpdate);
                if (location.hasAddr()){
                    activity.addressText.setText(location.getAddrStr());
                }
                // After one second, LocationSendDelayedTask reverse-geocodes the map centre, but
                // only if the activity is still active then.
                activity.handler.postDelayed(new LocationSendDelayedTask(this), 1000);
            }
        }
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation) {

    }


}
