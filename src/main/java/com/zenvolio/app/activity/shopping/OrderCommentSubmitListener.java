/*
 * Handles the result of submitting one goods comment: on success it shows a toast and removes that
 * order's goods item through the activity, and on failure it only shows a failure toast.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class OrderCommentSubmitListener extends MyResponseListener {
   final OrderCommentActivity owner;
   final long indentId;

   OrderCommentSubmitListener(OrderCommentActivity activity, Context context, long indentId) {
      super(context);
      this.owner = activity;
      this.indentId = indentId;
   }

   public void handleResponse(ApiResponse response) {
      super.onResponse(response);
      if(response.isSuccess()) {
         CommonUtils.showToast(this.owner, "评价成功");
         // The removal is keyed by the order id captured when this listener was created, not by
         // anything in the response.
         OrderCommentActivity.callRemoveGoodsItem(this.owner, this.indentId);
      } else {
         CommonUtils.showToast(this.owner, "评价失败");
      }

   }

   @Override
   public void onResponse(Object response) {
      this.handleResponse((ApiResponse)response);
   }
}
