package com.zenvolio.app.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Location callback handed to {@link LocationHelper}; screens override what they need.
 */
public class BaseLocationListener implements BDLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {
    }

    public void onReceivePoi(BDLocation location) {
    }
}
