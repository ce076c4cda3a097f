/*
 * Holds per-goods state for the comment screen: the row view, its order id, the goods and the
 * image adapter of its comment form.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.bean.shopping.Goods;

class OrderCommentGoodsItem {
   final OrderCommentActivity owner;
   View view;
   long orderId;
   Goods goods;
   OrderCommentImageAdapter adapter;

   OrderCommentGoodsItem(OrderCommentActivity activity) {
      this.owner = activity;
   }
}
