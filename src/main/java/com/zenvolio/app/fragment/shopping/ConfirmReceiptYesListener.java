/*
 * Yes-button handler of the receipt dialog. It calls the fragment's confirmReceipt, reached
 * through listener.adapter, with the order held by the parent ConfirmReceiptClickListener, then
 * dismisses the dialog.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmReceiptYesListener implements View.OnClickListener {

    final ConfirmReceiptClickListener listener;

    final TextButtonsDialog dialog;

    ConfirmReceiptYesListener(ConfirmReceiptClickListener confirmReceiptClickListener, TextButtonsDialog textButtonsDialog) {
        super();
        listener = confirmReceiptClickListener;
        dialog = textButtonsDialog;
    }

    public void onClick(View view) {
        listener.adapter.fragment.confirmReceipt(listener.order);
        dialog.dismiss();
    }
}
