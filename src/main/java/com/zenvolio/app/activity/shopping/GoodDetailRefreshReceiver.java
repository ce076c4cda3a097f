/*
 * Broadcast receiver that runs the goods-detail activity's refreshCartNum for every broadcast it
 * receives, without reading the intent.
 */
package com.zenvolio.app.activity.shopping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GoodDetailRefreshReceiver extends BroadcastReceiver {

    final GoodDetailActivity activity;

    GoodDetailRefreshReceiver(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshCartNum();
    }
}
