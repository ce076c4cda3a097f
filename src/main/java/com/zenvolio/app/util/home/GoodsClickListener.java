/*
 * Opens the goods detail screen when a goods card is tapped. The intent is built from the captured
 * item's id and name and started from the stored context.
 */
package com.zenvolio.app.util.home;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.activity.shopping.GoodDetailActivity;
import com.zenvolio.app.bean.GoodsDetails;

class GoodsClickListener implements View.OnClickListener {

    final GoodsHolder holder;
    final Context context;
    final GoodsDetails details;

    GoodsClickListener(GoodsHolder holder, final Context context, GoodsDetails item) {
        this.holder = holder;
        this.context = context;
        details = item;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(GoodDetailActivity.createIntent(context,details.getId(),details.getName()));
    }
}
