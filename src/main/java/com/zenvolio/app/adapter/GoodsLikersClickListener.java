/*
 * Launches the likers screen for one goods id when a view is clicked, unless AppStateUtil reports
 * actions blocked for the adapter's activity.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.activity.shopping.GoodsLikerActivity;
import com.zenvolio.app.util.AppStateUtil;

class GoodsLikersClickListener implements View.OnClickListener {

    String goodsId;
    final HomeAdapter adapter;

    public GoodsLikersClickListener(HomeAdapter adapter, String goodsId) {
        this.adapter = adapter;
        this.goodsId = goodsId;
    }

    @Override
    public void onClick(View v) {
        // The check runs at click time, so the result depends on the state when the user taps.
        if (!AppStateUtil.isActionBlocked(adapter.activity)) {
            GoodsLikerActivity.launch(adapter.activity, goodsId);
        }
    }
}
