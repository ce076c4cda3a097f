/*
 * Handles one step of the sequential image upload behind an image comment. A success deletes the
 * compressed file, records the URL in the activity's uploadedImageUrls keyed by the original path,
 * and hands the pair to runAsync. It then adds the URL to the shared savedUrls list and either
 * uploads the next index or, after the last file, submits the comment with every collected URL. A
 * failure at any step ends the chain with no submit.
 */
package com.zenvolio.app.activity.shopping;

import android.widget.Toast;

import com.zenvolio.app.network.oss.UploadCallback;
import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;

class OrderCommentUploadCallback extends UploadCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult> {
   final OrderCommentActivity owner;
   final String[] localPaths;
   final int index;
   final ArrayList savedUrls;
   final String[] files;
   final long orderId;
   final long goodsId;
   final String goodsProperty;
   final int commentType;
   final int anonymous;
   final String content;

   OrderCommentUploadCallback(OrderCommentActivity activity, String[] localPaths, int index, ArrayList savedUrls, String[] files, long orderId, long goodsId, String goodsProperty, int commentType, int anonymous, String content) {
      this.owner = activity;
      this.localPaths = localPaths;
      this.index = index;
      this.savedUrls = savedUrls;
      this.files = files;
      this.orderId = orderId;
      this.goodsId = goodsId;
      this.goodsProperty = goodsProperty;
      this.commentType = commentType;
      this.anonymous = anonymous;
      this.content = content;
   }

   @Override
   public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, com.alibaba.sdk.android.oss.ServiceException serviceException) {
      // files holds the compressed paths, so only the file of the failed index is deleted here;
      // earlier files were deleted when their own uploads succeeded.
      CommonUtils.deleteCompressedImageFile(this.files[this.index]);
      this.owner.dismissProgress();
      Toast.makeText(this.owner, "评价失败", Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result, String filePath, String url) {
      // The compressed copy is no longer needed once the upload succeeds, so it is deleted before
      // the next image starts.
      CommonUtils.deleteCompressedImageFile(filePath);
      this.owner.uploadedImageUrls.put(this.localPaths[this.index], url);
      this.owner.runAsync(url, this.localPaths[this.index]);
      // savedUrls is one list passed along the whole chain, so it collects the URLs in upload
      // order.
      this.savedUrls.add(url);
      // With 3 files, the steps run at indices 0, 1 and 2; at index 2 the check 3 < 3 fails and
      // the comment is submitted with 3 URLs.
      if(this.index + 1 < this.files.length) {
         // Continue with the next image; submit once all are uploaded
         this.owner.uploadOssImage(this.localPaths, this.files, this.index + 1, this.savedUrls, this.orderId, this.goodsId, this.goodsProperty, this.commentType, this.anonymous, this.content);
      } else {
         // The comment type and anonymous flag chosen at submit time pass through every step
         // unchanged and arrive here.
         this.owner.submitComment(this.orderId, this.goodsId, this.content, this.savedUrls, this.goodsProperty, this.commentType, this.anonymous);
      }
   }
}
