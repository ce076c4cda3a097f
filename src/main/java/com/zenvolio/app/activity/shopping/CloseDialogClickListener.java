/*
 * Dialog button listener for OrderDetailActivity whose click only dismisses its TextButtonsDialog.
 * The activity reference is kept but not read.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CloseDialogClickListener implements android.view.View.OnClickListener {

    final OrderDetailActivity activity;
    final TextButtonsDialog   dialog;

    CloseDialogClickListener(OrderDetailActivity activity,TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
