/*
 * Handles the "取消" button of the missing-phone dialog; it only dismisses that dialog and leaves
 * the open-store screen as it was.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class OpenStoreCancelClickListener implements View.OnClickListener {
   final OpenStoreResponseListener owner;
   final TextButtonsDialog dialog;


   OpenStoreCancelClickListener(OpenStoreResponseListener listener, TextButtonsDialog dialog) {
      this.owner = listener;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
