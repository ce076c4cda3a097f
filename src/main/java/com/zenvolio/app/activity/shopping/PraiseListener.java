/*
 * Handles the reply to a praise request for one recommendation. Both branches set the praise flag
 * to true and refresh the adapter. Only a successful reply also adds one to the cheer count.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.garvarel.api.response.PraiseResponse;
import com.zenvolio.app.network.restful.request.business.RecommendWordsResponse.Recommends;

class PraiseListener extends MyResponseListener {

    final Recommends recommend;

    final RecommendWordsActivity activity;
    PraiseListener(RecommendWordsActivity activity,Context context, Recommends recommend) {
        super(context);
        this.activity = activity;
        this.recommend = recommend;
    }

    @Override
    public void onResponse(Object response) {
        handlePraise((PraiseResponse) response);
    }

    public void handlePraise(PraiseResponse rsp) {
        // The base listener sees every reply before the branches run.
        super.onResponse(rsp);
        if (rsp.isSuccess()) {
            // The count is incremented locally, so 12 becomes 13, without reloading the list.
            recommend.setCheerCount(recommend.getCheerCount() + 1);
            recommend.setIsPraise(true);
            activity.recommendAdapter.notifyDataSetChanged();
        } else {
            recommend.setIsPraise(true);
            activity.recommendAdapter.notifyDataSetChanged();
        }
    }
}
