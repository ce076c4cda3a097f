/*
 * Handles the cancel button of the dialog opened by DeleteClickListener by only dismissing it, so
 * no delete is requested and the list stays unchanged.
 */
package com.zenvolio.app.address.adapter;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDeleteClickListener implements View.OnClickListener {
    private final DeleteClickListener parent;
    private final TextButtonsDialog cancelOrderDialog;

    CancelDeleteClickListener(DeleteClickListener parent, TextButtonsDialog cancelOrderDialog) {
        this.parent = parent;
        this.cancelOrderDialog = cancelOrderDialog;
    }

    @Override
    public void onClick(View v) {
        cancelOrderDialog.dismiss();
    }
}
