/*
 * Handles the confirm button of the delete dialog: it dismisses the dialog first, then asks the
 * manage activity to delete the record, passing the id and the row position held by the
 * DeleteClickListener that opened the dialog.
 */
package com.zenvolio.app.address.adapter;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmDeleteClickListener implements View.OnClickListener {
    private final DeleteClickListener parent;
    private final TextButtonsDialog cancelOrderDialog;

    ConfirmDeleteClickListener(DeleteClickListener parent, TextButtonsDialog cancelOrderDialog) {
        this.parent = parent;
        this.cancelOrderDialog = cancelOrderDialog;
    }

    @Override
    public void onClick(View v) {
        cancelOrderDialog.dismiss();
        parent.adapter.activity.deleteAddress(parent.address.getId(), parent.position);
    }
}
