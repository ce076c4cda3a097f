package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.bean.GoodsDetails;

/**
 * Shares the goods; the click is dropped if the adapter has no fragment attached.
 */
class GoodsDetailsClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    private GoodsDetails details;

    public GoodsDetailsClickListener(HomeAdapter adapter, GoodsDetails details) {
        this.adapter = adapter;
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fragment != null) {
            adapter.fragment.shareGoods(details);
        }
    }
}
