/*
 * Closes the TextButtonsDialog that BindMoneyAccountClickListener builds. A click on the dialog's
 * add-account button does nothing but dismiss that dialog.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class AddAccountDialogListener implements android.view.View.OnClickListener {

    final BindMoneyAccountClickListener owner;
    final TextButtonsDialog dialog;

    AddAccountDialogListener(BindMoneyAccountClickListener clickListener,
                             TextButtonsDialog dialog) {
        owner = clickListener;
        this.dialog = dialog;
    }
     @Override
     public void onClick(View v) {
         dialog.dismiss();
     }
}
