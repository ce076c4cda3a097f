/*
 * Response listener for the footprint delete request: after the base handling, a successful reply
 * empties the adapter, redraws the list and hides the navigation bar's right text.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class FootprintsDeleteResponseListener extends MyResponseListener {

    final GoodsFootprintsActivity activity;

    FootprintsDeleteResponseListener(GoodsFootprintsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.adapter.clear();
            activity.adapter.notifyDataSetChanged();
            activity.setNavigationRightTextVisible(false);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The untyped response is cast to ApiResponse before it is handled.
        handleResponse((ApiResponse) response);
    }
}
