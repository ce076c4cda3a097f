/*
 * Stand-in for the Baidu map SDK's view (com.baidu.mapapi.map.MapView): a plain frame holding the
 * map state; it shows the markers' pictures in its middle instead of map tiles.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class MapView extends FrameLayout {

    private final BaiduMap map;

    public MapView(Context context) {
        this(context, new BaiduMapOptions());
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        MapStatus status = options.mapStatus != null ? options.mapStatus : new MapStatus.Builder().build();
        map = new BaiduMap(this, status);
        setBackgroundColor(0xFFE8E4D8);
    }

    public BaiduMap getMap() {
        return map;
    }

    void showMarkers(List<MarkerOptions> markers) {
        removeAllViews();
        for (MarkerOptions marker : markers) {
            if (marker.icon == null) {
                continue;
            }
            ImageView image = new ImageView(getContext());
            image.setImageResource(marker.icon.resourceId);
            addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
