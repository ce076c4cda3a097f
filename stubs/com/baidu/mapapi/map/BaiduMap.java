/*
 * Stand-in for the Baidu map SDK's map (com.baidu.mapapi.map.BaiduMap): it keeps the centre, the
 * zoom, the markers and "my position", and tells the listener when the centre moves. Nothing is
 * drawn but the markers' pictures in the MapView.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    final MapView view;
    MapStatus status;
    final List<MarkerOptions> markers = new ArrayList<>();
    private OnMapStatusChangeListener listener;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private float minZoom = 3;
    private float maxZoom = 21;

    BaiduMap(MapView view, MapStatus status) {
        this.view = view;
        this.status = status;
    }

    public Projection getProjection() {
        return status.target == null ? null : new Projection(this);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (listener != null) {
            listener.onMapStatusChangeStart(status);
        }
        status = new MapStatus(update.target, status.zoom);
        if (listener != null) {
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public Object addOverlay(MarkerOptions marker) {
        markers.add(marker);
        view.showMarkers(markers);
        return marker;
    }

    public void clear() {
        markers.clear();
        view.showMarkers(markers);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) {
            myLocationData = data;
            if (status.target == null) {
                status = new MapStatus(new LatLng(data.latitude, data.longitude), status.zoom);
            }
        }
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        status = new MapStatus(status.target, Math.max(minZoom, Math.min(maxZoom, status.zoom)));
    }
}
