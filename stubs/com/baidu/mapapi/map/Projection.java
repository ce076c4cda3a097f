/*
 * Stand-in for the Baidu map SDK's projection: Web Mercator around the map's centre, 256 pixels a
 * world tile at zoom 0.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    private double scale() {
        return 256 * Math.pow(2, map.status.zoom);
    }

    private static double mercY(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng latLng) {
        LatLng c = map.status.target;
        double dx = ((latLng.longitude - c.longitude) / 360.0) * scale();
        double dy = (mercY(latLng.latitude) - mercY(c.latitude)) * scale();
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + dx),
                (int) Math.round(map.view.getHeight() / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng c = map.status.target;
        double lng = c.longitude + (point.x - map.view.getWidth() / 2.0) / scale() * 360.0;
        double y = mercY(c.latitude) + (point.y - map.view.getHeight() / 2.0) / scale();
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, lng);
    }
}
