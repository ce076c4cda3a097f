/*
 * Cancel button of a dialog on the order screen. It only closes the dialog, leaving the screen
 * open and its result unset.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class OrderInfoCancelClickListener implements View.OnClickListener {
    final OrderInfoActivity activity;
    final TextButtonsDialog dialog;

    OrderInfoCancelClickListener(OrderInfoActivity activity,
                                 TextButtonsDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
