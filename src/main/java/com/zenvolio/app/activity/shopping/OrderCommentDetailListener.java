/*
 * Handles the order-detail response for the comment screen: on success with an order, it shows the
 * content area, stores the order on the activity and builds the goods list from it.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.IndentDetailResponse;
import com.zenvolio.app880.R;

class OrderCommentDetailListener extends MyResponseListener {
   final OrderCommentActivity owner;

   OrderCommentDetailListener(OrderCommentActivity activity, Context context) {
      super(context);
      this.owner = activity;
   }

   public void handleResponse(IndentDetailResponse response) {
      super.onResponse(response);
      if(response.isSuccess() && response.getIndent() != null) {
         // The content area stays hidden when the response fails or carries no order; on success
         // it is shown before populateGoods fills it.
         this.owner.findViewById(R.id.content).setVisibility(View.VISIBLE);
         this.owner.order = response.getIndent();
         this.owner.populateGoods(response.getIndent());
      }

   }

   @Override
   public void onResponse(Object response) {
      this.handleResponse((IndentDetailResponse)response);
   }
}
