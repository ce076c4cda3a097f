/*
 * Asks the HomeAdapter's fragment to praise the goods at a row position, but only while the goods
 * are not already praised; clicks on praised goods do nothing.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.bean.GoodsDetails;

class GoodsPraiseClickListener implements View.OnClickListener {
    final GoodsDetails details;
    /**
     * Forwarded unchanged to praiseGoods together with the goods.
     */
    final int position;
    final HomeAdapter adapter;

    GoodsPraiseClickListener(HomeAdapter adapter, GoodsDetails details, int position) {
        this.adapter = adapter;
        this.details = details;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(!this.details.isPraise()) {
            this.adapter.fragment.praiseGoods(this.details, this.position);
        }
    }


}
