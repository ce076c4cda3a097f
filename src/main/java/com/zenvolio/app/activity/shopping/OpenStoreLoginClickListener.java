/*
 * Handles the confirm button of the open-store success dialog: it dismisses the dialog and
 * switches to the shopkeeper login screen.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.shopping.signin.ShopKeeperLoginActivity;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class OpenStoreLoginClickListener implements View.OnClickListener {
   final OpenStoreResponseListener owner;
   final TextButtonsDialog dialog;


   OpenStoreLoginClickListener(OpenStoreResponseListener listener, TextButtonsDialog dialog) {
      this.owner = listener;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
      Intent intent = new Intent(this.owner.owner, ShopKeeperLoginActivity.class);
      this.owner.owner.startActivity(intent);
      // Finishing the open-store activity after starting the login screen takes it off the back
      // stack, so pressing back does not return to the completed flow.
      this.owner.owner.finish();
   }
}
