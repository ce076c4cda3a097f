/*
 * Click handler for the third thumbnail in a category row. It opens GoodDetailActivity for the
 * goods entry at index 2 of the bound SearchGoodsTypeBean.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.shopping.GoodDetailActivity;
import com.zenvolio.app.bean.Goods;
import com.zenvolio.app.bean.SearchGoodsTypeBean;

class ThirdGoodClickListener implements View.OnClickListener {
    final SortContentAdapter adapter;
    final SearchGoodsTypeBean bean;

    ThirdGoodClickListener(SortContentAdapter adapter, SearchGoodsTypeBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Index 2 matches img3, which SortContentAdapter makes visible only when the goods list
        // has at least three entries.
        Goods good = bean.getGoods().get(2);
        Intent intent = GoodDetailActivity.createIntent(adapter.activity, good.getId(), good.getName());
        adapter.activity.startActivity(intent);
    }
}
