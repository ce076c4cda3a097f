/*
 * Removes one picked image, identified by its path or URL, from the grid's adapter and redraws the
 * grid.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

class OrderCommentDeleteImageClickListener implements View.OnClickListener {
   final OrderCommentImageAdapter adapter;
   final String imageUrl;

   OrderCommentDeleteImageClickListener(OrderCommentImageAdapter adapter, String imageUrl) {
      this.adapter = adapter;
      this.imageUrl = imageUrl;
   }

   @Override
   public void onClick(View view) {
      this.adapter.removeItem(this.imageUrl);
      // The redraw also brings back the add-photo cell once fewer than 4 images remain, because
      // getCount is recomputed.
      this.adapter.notifyDataSetChanged();
   }
}
