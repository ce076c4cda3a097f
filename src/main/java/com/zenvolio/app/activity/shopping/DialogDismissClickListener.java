/*
 * Dismisses the dialog it was built with when its button is clicked and does nothing else; it is
 * created together with the bind-account listener it is stored against.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogDismissClickListener implements View.OnClickListener {
   final BindAccountClickListener owner;
   final TextButtonsDialog dialog;


   DialogDismissClickListener(BindAccountClickListener owner, TextButtonsDialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
