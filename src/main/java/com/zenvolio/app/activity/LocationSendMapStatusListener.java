/*
 * Keeps the location tip current while the user pans or zooms the map: both in-progress and final
 * map-status changes call showLocationTip, and the start of a change is ignored.
 */
package com.zenvolio.app.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class LocationSendMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    final LocationSendActivity activity;

    LocationSendMapStatusListener(LocationSendActivity activity) {
        this.activity = activity;
    }

    /**
     * 地图状态改变开始
     * @param mapStatus 地图当前地图状态信息
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    /**
     * 地图状态变化中
     * @param mapStatus 当前地图状态
     */
    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        // Runs on every intermediate step of a change, so the tip is refreshed many times during
        // one gesture.
        activity.showLocationTip();
    }

    /**
     * 地图状态改变结束
     * @param mapStatus 地图当前地图状态信息
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
      activity.showLocationTip();
    }


}
