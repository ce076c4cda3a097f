/*
 * Sends a like for one recommendation to the owning activity. The recommendation is captured when
 * the row is bound, and a new listener is set on each bind.
 */
package com.zenvolio.app.adapter2;

import android.view.View;

import com.zenvolio.app.network.restful.request.business.RecommendWordsResponse;

class PraiseClickListener implements View.OnClickListener {

    final RecommendWordsAdapter adapter;
    final RecommendWordsResponse.Recommends recommend;

    PraiseClickListener(RecommendWordsAdapter adapter, RecommendWordsResponse.Recommends recommend) {
        this.adapter = adapter;
        this.recommend = recommend;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.praiseRecommend(recommend);
    }
}
