/*
 * Response listener for a footprint next-page request: a successful reply hands its goods list to
 * appendPage, while a failed one sets the load-more footer back to Idle so the page can be
 * requested again.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.FootprintsResponse;
import com.zenvolio.app.view.ViewState;

class FootprintsLoadResponseListener extends MyResponseListener {

    final GoodsFootprintsActivity activity;

    FootprintsLoadResponseListener(GoodsFootprintsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleResponse(FootprintsResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.appendPage(response.getGoods_info());
        } else {
            activity.loadMoreFooter.setState(ViewState.Idle);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The untyped response is cast to FootprintsResponse before it is handled.
        handleResponse((FootprintsResponse) response);
    }
}
