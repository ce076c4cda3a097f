/*
 * Closes the clear-invalid-items confirmation dialog and does nothing else; parent is stored but
 * not read here.
 */
package com.zenvolio.app.adapter2;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelClickListener implements View.OnClickListener {
    final ClearClickListener parent;
    final TextButtonsDialog dialog;

    CancelClickListener(ClearClickListener parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
