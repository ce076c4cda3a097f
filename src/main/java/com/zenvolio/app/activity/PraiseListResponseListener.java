/*
 * Routes a praise-list reply by request kind, always running the base handling first. A successful
 * refresh shows the first page. A successful load-more appends the page. A failed refresh ends the
 * refresh, and a failed load-more sets the footer to idle.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.PraiseGetListResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class PraiseListResponseListener extends MyResponseListener {

    final CommonLikerActivity activity;

    final boolean isRefresh;


    PraiseListResponseListener(CommonLikerActivity activity, Context context, boolean isRefresh) {
        super(context);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    public void handlePraiseList(PraiseGetListResponse response) {
        super.onResponse(response);
        if (isRefresh) {
            if (response.isSuccess()) {
                activity.showFirstPage(response.getPraiseInfos());
            } else {
                activity.completeRefresh();
            }
        } else {
            if (response.isSuccess()) {
                activity.appendPage(response.getPraiseInfos());
            } else {
                activity.showIdleFooter();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // The untyped body is cast, so the request must be typed for PraiseGetListResponse.
        handlePraiseList((PraiseGetListResponse) response);
    }
}
