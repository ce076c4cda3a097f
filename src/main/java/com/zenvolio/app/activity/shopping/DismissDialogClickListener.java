/*
 * Dialog button listener for OrderDetailActivity whose click only dismisses its TextButtonsDialog.
 * The stored activity reference is not read.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissDialogClickListener implements android.view.View.OnClickListener {

    final OrderDetailActivity activity;
    final TextButtonsDialog   dialog;

    DismissDialogClickListener(OrderDetailActivity activity,TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
