/*
 * Handles the submit button of one goods comment form. It refuses to submit when there is neither
 * text nor any image, and reads the anonymous flag from the submit view's selected state. With
 * images it sends the comment through the activity's upload path as type 2; without images it
 * submits text only as type 1.
 */
package com.zenvolio.app.activity.shopping;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;

class OrderCommentSubmitClickListener implements View.OnClickListener {
   final OrderCommentActivity owner;
   final OrderCommentGoodsItem item;
   final EditText commentInput;
   final TextView submitView;

   OrderCommentSubmitClickListener(OrderCommentActivity activity, OrderCommentGoodsItem item, EditText commentInput, TextView submitView) {
      this.owner = activity;
      this.item = item;
      this.commentInput = commentInput;
      this.submitView = submitView;
   }

   @Override
   public void onClick(View view) {
      // Submission is refused only when both the image list and the text are empty; either one on
      // its own is enough to send.
      if((this.item.adapter.getItems() == null || this.item.adapter.getItems().size() == 0) && TextUtils.isEmpty(this.commentInput.getText().toString())) {
         CommonUtils.showToast(this.owner, "内容不能为空");
      } else {
         int anonymous;
         // The submit view's selected state carries the anonymous choice: selected sends 1,
         // otherwise 0.
         if(this.submitView.isSelected()) {
            anonymous = 1;
         } else {
            anonymous = 0;
         }

         if(this.item.adapter.getItems() != null && this.item.adapter.getItems().size() > 0) {
            // Comment with images (type 2): images are uploaded before submitting
            this.owner.uploadImages(this.item.orderId, this.item.goods.getGoodsId(), this.item.goods.getProperty(), 2, anonymous, this.item.adapter.getItems(), this.commentInput.getText().toString());
         } else {
            // A text-only comment skips uploading entirely and goes straight to submitComment with
            // type 1 and a null image list.
            this.owner.submitComment(this.item.orderId, this.item.goods.getGoodsId(), this.commentInput.getText().toString(), (ArrayList)null, this.item.goods.getProperty(), 1, anonymous);
         }
      }
   }
}
