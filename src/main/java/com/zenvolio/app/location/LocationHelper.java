package com.zenvolio.app.location;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenvolio.app.app.AppApplication;

/**
 * Asks the location client for the device's position and hands each fix to one listener until
 * stopped.
 */
public class LocationHelper {

    private LocationClient client;
    private BaseLocationListener listener;

    /**
     * Starts locating; a running request is stopped first, so only the newest listener is told.
     */
    public void locate(BaseLocationListener listener) {
        stop();
        this.listener = listener;
        client = new LocationClient(AppApplication.getAppContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        client.setLocOption(option);
        client.registerLocationListener(listener);
        client.start();
    }

    public void requestLocation(BaseLocationListener listener) {
        locate(listener);
    }

    public void stop() {
        if (client != null) {
            client.unRegisterLocationListener(listener);
            client.stop();
            client = null;
            listener = null;
        }
    }

    public void stopLocation() {
        stop();
    }
}
