/*
 * Click handler for a category row's more link. It opens GoodsListActivity and passes the row's
 * type id under extra_type_id.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.bean.SearchGoodsTypeBean;

class TypeClickListener implements View.OnClickListener {
    final SortContentAdapter adapter;
    final SearchGoodsTypeBean bean;

    TypeClickListener(SortContentAdapter adapter, SearchGoodsTypeBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("extra_type_id", bean.getType_id());
        // An explicit class is set, so the intent starts only GoodsListActivity.
        intent.setClass(adapter.activity, GoodsListActivity.class);
        adapter.activity.startActivity(intent);
    }
}
