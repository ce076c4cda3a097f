/*
 * Handles the "去绑定" button of the missing-phone dialog: it dismisses the dialog and opens the
 * phone-binding screen, leaving the open-store activity running underneath.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.account.BindPhoneActivity;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class OpenStoreBindPhoneClickListener implements View.OnClickListener {
   final OpenStoreResponseListener owner;
   final TextButtonsDialog dialog;


   OpenStoreBindPhoneClickListener(OpenStoreResponseListener listener, TextButtonsDialog dialog) {
      this.owner = listener;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
      // owner.owner is the OpenStoreActivity held by the response listener; it serves as the
      // Context for the intent and as the activity that starts it.
      Intent intent = BindPhoneActivity.createIntent(this.owner.owner);
      this.owner.owner.startActivity(intent);
   }
}
