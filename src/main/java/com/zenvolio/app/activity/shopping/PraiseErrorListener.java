/*
 * On a failed praise request, runs the base error handling, sets the recommendation's praise flag
 * to false and refreshes the recommendation adapter so the row redraws.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.business.RecommendWordsResponse.Recommends;

class PraiseErrorListener extends MyResponseErrorListener {

    final Recommends recommend;

    final RecommendWordsActivity activity;
    PraiseErrorListener(RecommendWordsActivity activity,Context context, Recommends recommend) {
        super(context);
        this.activity = activity;
        this.recommend = recommend;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        // The flag is forced to false whatever value it held before the request.
        recommend.setIsPraise(false);
        activity.recommendAdapter.notifyDataSetChanged();
    }
}
