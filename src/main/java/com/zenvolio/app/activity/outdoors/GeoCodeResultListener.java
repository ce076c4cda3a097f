/*
 * Receives the reverse-geocode answer for one publish item and either resolves its address or
 * drops its selection. It destroys its geocoder first, then finds the item through the activity's
 * geoCoderItems map. It cancels and unregisters the item's timeout handler so GeoCodeCleanupTask's
 * pending run is removed, and clears the item's geocoder. A missing address detail or an empty
 * address unselects the item at once; otherwise AddressResolveTask is posted.
 */
package com.zenvolio.app.activity.outdoors;

import android.os.Handler;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zenvolio.app.notes.PublishItem;

class GeoCodeResultListener implements OnGetGeoCoderResultListener {

    final WriteArticleActivity writeActivity;
    final GeoCoder geoCoder;
    final long startTime;
    final LatLng location;

    GeoCodeResultListener(WriteArticleActivity activity, GeoCoder geoCoder,
                          long startTime, LatLng location) {
        this.writeActivity = activity;
        this.geoCoder = geoCoder;
        this.startTime = startTime;
        this.location = location;
    }
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult result) {
        geoCoder.destroy();
        if (writeActivity.isFinishing()) {
            return;
        }
        PublishItem holder = writeActivity.geoCoderItems.get(geoCoder);
        writeActivity.geoCoderItems.remove(geoCoder);
        if (holder != null) {
            if (holder.getHandler() != null) {
                holder.getHandler().removeCallbacksAndMessages(null);
                writeActivity.timeoutHandlers.remove(holder.getHandler());
                holder.setHandler(null);
            }
            holder.setGeoCoder(null);
            if (result.getAddressDetail() == null
                    || TextUtils.isEmpty(result.getAddress())) {
                holder.setSelected(false);
                writeActivity.adapter.notifyDataSetChanged();
            } else {
                // show the resolved address no earlier than one second after the request
                long time = System.currentTimeMillis();
                // Example: a reply 300 ms after startTime gives a delay of 1000 - 300 = 700 ms; a
                // reply after 1500 ms would give a negative delay, so 0 is used.
                new Handler().postDelayed(new AddressResolveTask(this, result, holder),
                        1000 - (time - startTime) > 0 ? 1000 - (time - startTime) : 0);
            }
        }
    }
}
