/*
 * Click handler for the second thumbnail in a category row. It opens GoodDetailActivity for the
 * goods entry at index 1 of the bound SearchGoodsTypeBean.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.shopping.GoodDetailActivity;
import com.zenvolio.app.bean.Goods;
import com.zenvolio.app.bean.SearchGoodsTypeBean;

class SecondGoodClickListener implements View.OnClickListener {
    final SortContentAdapter adapter;
    final SearchGoodsTypeBean bean;

    SecondGoodClickListener(SortContentAdapter adapter, SearchGoodsTypeBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Index 1 matches img2, which SortContentAdapter makes visible only when the goods list
        // has at least two entries.
        Goods good = bean.getGoods().get(1);
        Intent intent = GoodDetailActivity.createIntent(adapter.activity, good.getId(), good.getName());
        adapter.activity.startActivity(intent);
    }
}
