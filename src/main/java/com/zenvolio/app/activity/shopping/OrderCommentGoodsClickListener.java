/*
 * Opens the goods detail screen for the goods behind one comment row, using that goods' id.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Intent;
import android.view.View;

class OrderCommentGoodsClickListener implements View.OnClickListener {
   final OrderCommentActivity owner;
   final OrderCommentGoodsItem item;

   OrderCommentGoodsClickListener(OrderCommentActivity activity, OrderCommentGoodsItem item) {
      this.owner = activity;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      Intent intent = GoodDetailActivity.createIntent(this.owner, this.item.goods.getGoodsId());
      this.owner.startActivity(intent);
   }
}
