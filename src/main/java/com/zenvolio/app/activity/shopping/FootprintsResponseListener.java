/*
 * Response listener for the first footprint page: it always ends the pull-to-refresh indicator,
 * and on success it replaces the shown list with the returned goods through showFirstPage.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.FootprintsResponse;

class FootprintsResponseListener extends MyResponseListener {

    final GoodsFootprintsActivity activity;

    FootprintsResponseListener(GoodsFootprintsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleResponse(FootprintsResponse response) {
        super.onResponse(response);
        // The refresh is completed before the success check, so a failed reply also stops the
        // spinner.
        activity.listView.onRefreshComplete();
        if (response.isSuccess()) {
            activity.showFirstPage(response.getGoods_info());
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((FootprintsResponse) response);
    }
}
