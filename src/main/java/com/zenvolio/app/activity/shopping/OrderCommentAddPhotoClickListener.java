/*
 * Handles the add-photo cell of a comment image grid: it opens the multi-image picker, allowing
 * only as many images as fit under the limit of 4.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class OrderCommentAddPhotoClickListener implements View.OnClickListener {
   final OrderCommentImageAdapter adapter;

   OrderCommentAddPhotoClickListener(OrderCommentImageAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View view) {
      // The remaining slots are 4 minus the images already picked; for example, with 1 picked the
      // picker allows 3 more.
      CommonUtils.startMultiImagePicker(this.adapter.owner, 4 - this.adapter.getImageCount(), 100);
      // Records on the activity which goods item's adapter opened the picker.
      this.adapter.owner.imageAdapter = this.adapter;
   }
}
