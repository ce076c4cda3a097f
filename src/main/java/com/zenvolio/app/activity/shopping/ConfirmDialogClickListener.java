/*
 * Dialog button listener that calls OrderDetailActivity.deleteOrder and then dismisses its
 * TextButtonsDialog, so the request is issued before the dialog closes.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmDialogClickListener implements android.view.View.OnClickListener {

    final OrderDetailActivity activity;
    final TextButtonsDialog dialog;
    ConfirmDialogClickListener(OrderDetailActivity activity,TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.deleteOrder();
        dialog.dismiss();
    }
}
