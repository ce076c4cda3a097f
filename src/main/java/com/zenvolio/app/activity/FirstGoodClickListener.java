/*
 * Click handler for the first thumbnail in a category row. It opens GoodDetailActivity for the
 * first goods entry of the bound SearchGoodsTypeBean.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.shopping.GoodDetailActivity;
import com.zenvolio.app.bean.Goods;
import com.zenvolio.app.bean.SearchGoodsTypeBean;

class FirstGoodClickListener implements View.OnClickListener {
    final SortContentAdapter adapter;
    final SearchGoodsTypeBean bean;

    FirstGoodClickListener(SortContentAdapter adapter, SearchGoodsTypeBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Index 0 matches img1, which SortContentAdapter makes visible only when the goods list
        // has at least one entry.
        Goods good = bean.getGoods().get(0);
        // The detail screen gets both the id and the name of the chosen goods item.
        Intent intent = GoodDetailActivity.createIntent(adapter.activity, good.getId(), good.getName());
        adapter.activity.startActivity(intent);
    }
}
