/*
 * Carries a pending image comment through compression. It holds every comment field until
 * compression finishes, then starts the activity's sequential upload at index 0 through
 * uploadOssImage.
 */
package com.zenvolio.app.activity.shopping;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.bitmap.CompressCallback;

import java.util.ArrayList;

class OrderCommentCompressCallback implements CompressCallback {
   final OrderCommentActivity owner;
   final ArrayList images;
   final long indentId;
   final long goodsId;
   final String goodsProperty;
   final int commentType;
   final int anonymous;
   final String content;

   OrderCommentCompressCallback(OrderCommentActivity activity, ArrayList images, long indentId, long goodsId, String goodsProperty, int commentType, int anonymous, String content) {
      this.owner = activity;
      this.images = images;
      this.indentId = indentId;
      this.goodsId = goodsId;
      this.goodsProperty = goodsProperty;
      this.commentType = commentType;
      this.anonymous = anonymous;
      this.content = content;
   }

   @Override
   public void onCompressed(String[] compressedPaths, String[] originalPaths) {
      LogHelper.log("OrderCommentActivity", "compress image success");
      // If the activity is finishing, nothing is uploaded and no comment is submitted for a screen
      // that is already closing.
      if(this.owner.isFinishing()) {
         LogHelper.log("OrderCommentActivity", "activity is finishing");
      } else {
         // Original paths go first and compressed paths second, the same order the upload callback
         // uses when it calls uploadOssImage again with its localPaths and files.
         this.owner.uploadOssImage(originalPaths, compressedPaths, 0, this.images, this.indentId, this.goodsId, this.goodsProperty, this.commentType, this.anonymous, this.content);
      }
   }
}
