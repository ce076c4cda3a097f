/*
 * Shows a Baidu map either to display a given point or to choose one, depending on the type extra.
 * Type 1 converts the passed lat and lng to Baidu coordinates, centres the map on them with a
 * marker, and starts neither location updates nor geocoding. The other types start a
 * LocationClient that reports every second in gcj02 and a GeoCoder whose reverse-geocode results
 * fill addressText, city and address. The right navigation button reads the map centre, converts
 * it unless BD-09 was requested, and either submits it for a club (type 2) or returns it to the
 * caller. Helper listener, runnable and handler classes share fields such as currentLatLng,
 * location and active.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.garvarel.api.request.ClubsUpdateLocationCall;
import com.garvarel.api.request.ClubsUpdateLocationRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.view.PopView;
import com.zenvolio.app880.R;

/**
 * 显示地图位置，并能选择位置返回
 */
public class LocationSendActivity extends NavigationBarActivity implements OnGetGeoCoderResultListener {

    int type;   // 1 只显示地图，2 提交位置，3、4 地点漫游

    MapView mapView;
    BaiduMap baiduMap;

    private LocationClient locationClient;
    private LocationSendLocationListener locationListener = new LocationSendLocationListener(this);

    private GeoCoder geoCoder = null;

    /**
     * When false, confirmLocation converts the centre from BD-09 to GCJ-02 before using it; the
     * value comes from the extra_get_bd09 extra.
     */
    private boolean useBd09;
    TextView addressText;

    String address;
    boolean autoLocate = true;
    /**
     * City from the latest reverse geocode, sent back as the location extra for types 3 and 4; it
     * stays empty until a result arrives.
     */
    private String city = "";
    /**
     * For type 1, the passed point after conversion to Baidu coordinates; showLocationTip places
     * the bubble over it.
     */
    private LatLng location;
    LatLng currentLatLng;
    private String addressName;
    /**
     * Club id used for type 2 submits; it is -1 when the extra is missing.
     */
    private long cid;
    private PopView popView;

    /**
     * Set to false in onDestroy, only on the path where a LocationClient was created.
     */
    boolean active = true;

    Handler handler = new LocationSendHandler(this);

    private Point toScreenPoint(LatLng location) {
        Point point = null;
        // The projection is null until the map is ready, so callers get null back and must handle
        // it.
        if(baiduMap.getProjection() != null) {
            point = baiduMap.getProjection().toScreenLocation(location);
        }
        return point;
    }

    private void submitLocation(double latitude, double longitude) {
        ClubsUpdateLocationRequest request = new ClubsUpdateLocationRequest(AppApplication.getAccessToken());
        // Both values are cast to float before they are sent.
        request.setLat((float)latitude);
        request.setLng((float)longitude);
        request.setClubId(cid);
        ClubsUpdateLocationCall call = new ClubsUpdateLocationCall(request, new LocationUpdateResponseListener(this, this), new LocationUpdateErrorListener(this, this));
        executeRequest(call);
    }


    // 百度坐标 (BD-09) 转 GCJ-02
    private LatLng correctCoordinate(LatLng center) {
        // Shifts the point by -0.0065 longitude and -0.006 latitude, then applies small polar
        // corrections. Example: (39.915, 116.404) gives x 116.3975 and y 39.909, so z is about
        // 123.05. The radius term changes z by at most 0.00002, and the angle term by at most
        // 0.000003 rad, about 0.0004 degree at that radius, so the result is near (39.909,
        // 116.3975).
        double x = center.longitude - 0.0065, y = center.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(52.35987755982988 * x);

        double destLat = z * Math.sin(theta);
        double destLon = z * Math.cos(theta);
        return new LatLng(destLat, destLon);
    }

    /**
     * 在地图标记上方显示地址名称
     */
    final void showLocationTip() {
        TextView tip = new TextView(getApplicationContext());
        tip.setText(addressName);
        tip.setTextSize(13);
        tip.setSingleLine();
        // Text width in pixels at size 13, used to size the bubble around the name.
        int addressNameLen = (int) tip.getPaint().measureText(addressName, 0, addressName.length());
        //设置气泡背景
        tip.setBackgroundResource(R.drawable.location_des_bg);
        // Example: a 100 px name on a density-2 screen gives width 140, height 74 and offset 100,
        // so the tip spans x-70 to x+70 and y-137 to y-63, centred 100 px above the marker.
        int width = addressNameLen + ScreenUtils.dpToPx(20);
        int height = ScreenUtils.dpToPx(37);
        int ptLeft = ScreenUtils.dpToPx(50);
        Point point = toScreenPoint(location);
        if (point != null){
            popView.removeAllViews();
            popView.addView(tip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popView.setVisibility(View.VISIBLE);
            tip.layout(point.x - width / 2, point.y - ptLeft - height / 2, point.x + width / 2, point.y - ptLeft + height / 2);
        }else{
            // If the map has no projection yet, message 0 is sent to the handler three seconds
            // later instead.
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * 取地图中心坐标，按类型提交或作为结果返回
     */
    private void confirmLocation() {
        LatLng latLng = getCenterLatLng();
        if(latLng != null) {
            // The map centre is in BD-09, so it is converted unless the caller asked for BD-09.
            if (!useBd09) latLng = correctCoordinate(latLng);
            // Type 2 uploads the point for club cid; types 3 and 4 return the point with city; any
            // other type returns the point with the full address and closes.
            if (type == 2) {
                submitLocation(latLng.latitude, latLng.longitude);
            } else if (type == 3 || type == 4) {
                Intent intent = new Intent();
                intent.putExtra("location", city);
                intent.putExtra("lat", latLng.latitude);
                intent.putExtra("lng", latLng.longitude);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("lat", latLng.latitude);
                intent.putExtra("lng", latLng.longitude);
                intent.putExtra("location", address);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            // A null centre means the map has no projection yet, so the user is asked to wait.
            CommonUtils.showToast(LocationSendActivity.this, "稍等，定位中");
        }
    }

    private LatLng getCenterLatLng() {
        // Takes the display width with the map view's height, which matches the map centre only
        // when the map spans the full screen width.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = mapView.getHeight();
        LatLng latLng = null;
        int x = width / 2;
        int y = height / 2;
        Point point = new Point(x, y);
        if(baiduMap.getProjection() != null) {
            latLng = baiduMap.getProjection().fromScreenLocation(point);
        }
        return latLng;
    }

    public void reverseGeocodeCenter() {
        // geoCoder exists only for types other than 1, so this must not run for a type 1 screen.
        if(getCenterLatLng() != null) {
            ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(getCenterLatLng());
            //发起反地理编码请求(经纬度->地址信息)
            geoCoder.reverseGeoCode(option);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.re_location_iv:
                // Does nothing until currentLatLng has been set.
                if(currentLatLng != null) {
                    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(currentLatLng);
                    baiduMap.animateMapStatus(msu);
                    // LocationSendRunnable runs one second after the recentring animation starts.
                    handler.postDelayed(new LocationSendRunnable(this), 1000);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useBd09 = getIntent().getBooleanExtra("extra_get_bd09", false);
        setContentView(R.layout.activity_location);
        popView = (PopView) findViewById(R.id.popView);
        LinearLayout bv = (LinearLayout) findViewById(R.id.bv);
        addressText = (TextView) findViewById(R.id.address_tv);
        View locationShowView = findViewById(R.id.location_show_v);
        locationShowView.setOnTouchListener(new LocationSendTouchListener(this));
        ImageView reLocationBtn = (ImageView) findViewById(R.id.re_location_iv);
        reLocationBtn.setOnClickListener(this);
        type = getIntent().getIntExtra("type", 0);
        if(type == 3 || type == 4) {
            setNavigationTitle("地点漫游");
        } else {
            setNavigationTitle("位置");
        }
        // Only type 2 reads the club id; for the other types cid stays 0.
        if(type == 2) cid = getIntent().getLongExtra("apiCid", -1);
        if (type == 1) {
            reLocationBtn.setVisibility(View.GONE);
            double latitude = getIntent().getDoubleExtra("lat", 0);
            double longitude = getIntent().getDoubleExtra("lng", 0);
            String addressName = getIntent().getStringExtra("address");
            this.addressName = addressName;
            location = new LatLng(latitude, longitude);
            CoordinateConverter converter = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.COMMON);
            // Converts from CoordType.COMMON (GCJ-02) to Baidu's BD-09 so the marker lines up with
            // the map.
            location = converter.coord(location).convert();
            BaiduMapOptions options = new BaiduMapOptions();
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(location);
            // The map opens at zoom 17 on the given point, before the view is added to the layout.
            builder.zoom(17);
            options.mapStatus(builder.build());
            mapView = new MapView(this, options);
            baiduMap = mapView.getMap();
            baiduMap.setOnMapStatusChangeListener(new LocationSendMapStatusListener(this));
            bv.addView(mapView);
            // The centre pin used for choosing is hidden, since type 1 only displays a point.
            locationShowView.setVisibility(View.GONE);
            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.skin_location_iv);
            MarkerOptions ooA = new MarkerOptions().position(location).icon(bd);
            baiduMap.addOverlay(ooA);
        }else {
            mapView = new MapView(this);
            baiduMap = mapView.getMap();
            bv.addView(mapView);
            setNavigationRightText("确定");
            baiduMap.setMyLocationEnabled(true);
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(locationListener);
            LocationClientOption option = new LocationClientOption();
            // GPS is off; fixes come in gcj02, the same system that correctCoordinate produces,
            // every 1000 ms.
            option.setOpenGps(false);
            option.setCoorType("gcj02");
            option.setScanSpan(1000);
            locationClient.setLocOption(option);
            locationClient.start();
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(LocationSendActivity.this);
            if(type == 3 || type == 4) {
                // Limits zoom to levels 7-9 for the roaming types.
                baiduMap.setMaxAndMinZoomLevel(9, 7);
                setNavigationRightText("确定");
            }
        }


        int baiduZoomIdx = -1;
        // Finds the map's built-in ZoomControls among its children and hides the first one found.
        for(int i=0;i<mapView.getChildCount();i++) {
            View v = mapView.getChildAt(i);
            if(v instanceof ZoomControls) {
                baiduZoomIdx = i;
                break;
            }
        }
        if(baiduZoomIdx != -1) {
            mapView.getChildAt(baiduZoomIdx).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // locationClient is non-null only for types other than 1, and geoCoder is created on the
        // same path, so both are released here.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            // The listener is cleared before destroy so no reverse-geocode result reaches this
            // activity afterwards.
            geoCoder.setOnGetGeoCodeResultListener(null);
            active = false;
            //释放地理编码检索实例
            geoCoder.destroy();
        }
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();
        super.onDestroy();
        // The last map cleanup runs through LocationSendDestroyRunnable three seconds after
        // super.onDestroy.
        mapView.postDelayed(new LocationSendDestroyRunnable(this), 3000);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if(reverseGeoCodeResult != null && reverseGeoCodeResult.getAddress() != null) {
            address = reverseGeoCodeResult.getAddress();
            // Removes the province name from the address. Example: "X Province Y City Z Road"
            // becomes " Y City Z Road".
            if(address.contains(reverseGeoCodeResult.getAddressDetail().province)) {
                address = address.replace(reverseGeoCodeResult.getAddressDetail().province, "");
            }
            addressText.setText(address);
            city = reverseGeoCodeResult.getAddressDetail().city;
        }
    }

    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        // The right button is the confirm button for the types that choose a point.
        confirmLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView must be told about the activity lifecycle; pause and resume are forwarded
        // here.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Each resume sends message 0 to the handler after 3 s, the same message showLocationTip
        // sends when it has no projection.
        handler.sendEmptyMessageDelayed(0, 3000);
    }
}
