/*
 * When the avatar is tapped, opens the personal page of a recommendation's author, identified by
 * its rid. The recommendation is captured at bind time.
 */
package com.zenvolio.app.adapter2;

import android.view.View;

import com.zenvolio.app.network.restful.request.business.RecommendWordsResponse;
import com.zenvolio.app.util.CommonUtils;

class ShareClickListener implements View.OnClickListener {
    final RecommendWordsAdapter adapter;
    final RecommendWordsResponse.Recommends recommend;

    ShareClickListener(RecommendWordsAdapter adapter, RecommendWordsResponse.Recommends recommend) {
        this.adapter = adapter;
        this.recommend = recommend;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.openPersonalPage(adapter.activity, recommend.getRid());
    }
}
