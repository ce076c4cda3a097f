/*
 * Location listener for the publish screen. It keeps the latest fix on the activity, shows city
 * plus district with an icon and a cancel button when both are known, then stops the helper.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.baidu.location.BDLocation;
import com.zenvolio.app.location.BaseLocationListener;
import com.zenvolio.app880.R;

class FeedPublishLocationListener extends BaseLocationListener {
    final FeedPublishActivity activity;

    FeedPublishLocationListener(FeedPublishActivity feedPublishActivity) {
        this.activity = feedPublishActivity;
    }

    @Override
    public void onReceiveLocation(BDLocation bDLocation) {
        if (bDLocation != null) {
            // A null fix keeps the previous location. If there was none, the next line throws
            // NullPointerException.
            this.activity.location = bDLocation;
        }
        if (!(this.activity.location.getCity() == null || this.activity.location.getDistrict() == null)) {
            this.activity.positionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_icon_publish_location, 0, 0, 0);
            this.activity.cancelPositionButton.setVisibility(View.VISIBLE);
            // City and district are joined with no separator.
            this.activity.positionView.setText(this.activity.location.getCity() + this.activity.location.getDistrict());
        }
        // Stopping here means only a single callback is handled for each start of the helper.
        this.activity.locationHelper.stop();
    }

    @Override
    public void onReceivePoi(BDLocation bDLocation) {
    }
}
