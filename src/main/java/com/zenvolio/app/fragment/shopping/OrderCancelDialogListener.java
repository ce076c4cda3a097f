/*
 * Handler for the no button of the receipt dialog built in ConfirmReceiptClickListener. It only
 * dismisses the dialog, so the order is neither cancelled nor changed.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class OrderCancelDialogListener implements View.OnClickListener {

    final ConfirmReceiptClickListener listener;

    final TextButtonsDialog dialog;

    OrderCancelDialogListener(ConfirmReceiptClickListener confirmReceiptClickListener, TextButtonsDialog textButtonsDialog) {
        super();
        listener = confirmReceiptClickListener;
        dialog = textButtonsDialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
