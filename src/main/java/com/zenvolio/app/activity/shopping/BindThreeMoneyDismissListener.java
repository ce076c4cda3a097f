/*
 * Cancel button handler for the same kind of dialog: it only dismisses the dialog and leaves the
 * bound account unchanged.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class BindThreeMoneyDismissListener implements View.OnClickListener{

    BindThreeMoneyAccountActivity activity;
    TextButtonsDialog dialog;

    public BindThreeMoneyDismissListener(BindThreeMoneyAccountActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
