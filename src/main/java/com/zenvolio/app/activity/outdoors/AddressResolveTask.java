/*
 * Posted with a delay by GeoCodeResultListener, this writes one resolved address into a publish
 * item. It joins city, district, street and street number into the item's location text. It
 * records that text with the request's coordinates in the activity's locations map, keyed by the
 * item's image path. Then it clears the item's selection and refreshes the list.
 */
package com.zenvolio.app.activity.outdoors;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zenvolio.app.notes.PublishItem;

class AddressResolveTask implements Runnable {

    final GeoCodeResultListener parent;
    final ReverseGeoCodeResult result;
    final PublishItem holder;

    AddressResolveTask(GeoCodeResultListener geoCodeResultListener,
                       ReverseGeoCodeResult reverseGeoCodeResult, PublishItem publishItem) {
        this.parent = geoCodeResultListener;
        this.result = reverseGeoCodeResult;
        this.holder = publishItem;
    }

    @Override
    public void run() {
        // The delayed post can run after the user has left, so a finishing activity is skipped
        // entirely.
        if (!parent.writeActivity.isFinishing()) {
            String location = result.getAddressDetail().city
                    + result.getAddressDetail().district
                    + result.getAddressDetail().street
                    + result.getAddressDetail().streetNumber;
            holder.setLocation(location);
            // The stored value has the form address,latitude,longitude; the address parts
            // themselves carry no separators.
            parent.writeActivity.locations.put(holder.getImagePath(), location + ","
                    + parent.location.latitude + ","
                    + parent.location.longitude);
            holder.setSelected(false);
            parent.writeActivity.adapter.notifyDataSetChanged();
        }
    }
}
