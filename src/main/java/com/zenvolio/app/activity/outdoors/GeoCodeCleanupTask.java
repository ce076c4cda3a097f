/*
 * Timeout task for a pending reverse-geocode request on one publish item. When it runs, it
 * unregisters its handler from the activity. If the item still holds a geocoder, it destroys it
 * and drops the geocoder-to-item mapping. It also clears the item's handler, geocoder and selected
 * flag and refreshes the list.
 */
package com.zenvolio.app.activity.outdoors;

import android.os.Handler;

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.zenvolio.app.notes.PublishItem;

class GeoCodeCleanupTask implements Runnable {

    final WriteArticleActivity writeActivity;
    final Handler handler;
    final PublishItem holder;

    GeoCodeCleanupTask(WriteArticleActivity activity,
                       Handler handler, PublishItem holder) {
        this.writeActivity = activity;
        this.handler = handler;
        this.holder = holder;
    }

    @Override
    public void run() {
        writeActivity.timeoutHandlers.remove(handler);
        if (!writeActivity.isFinishing()) {
            if (holder.getGeoCoder() != null) {
                holder.getGeoCoder().destroy();
                writeActivity.geoCoderItems.remove(holder.getGeoCoder());
                holder.setHandler(null);
                holder.setGeoCoder(null);
                holder.setSelected(false);
                writeActivity.adapter.notifyDataSetChanged();
            }
        }
    }
}
