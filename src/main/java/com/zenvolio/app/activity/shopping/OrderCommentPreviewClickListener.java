/*
 * Opens a single-image viewer for one picked image, passing its path or URL as both image
 * arguments.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class OrderCommentPreviewClickListener implements View.OnClickListener {
   final OrderCommentImageAdapter adapter;
   final String imageUrl;

   OrderCommentPreviewClickListener(OrderCommentImageAdapter adapter, String imageUrl) {
      this.adapter = adapter;
      this.imageUrl = imageUrl;
   }

   @Override
   public void onClick(View view) {
      CommonUtils.viewSingleImage(this.adapter.owner, this.imageUrl, this.imageUrl, false);
   }
}
