/*
 * Closes the delete confirmation dialog without changing the article; the parent listener is
 * stored but not used here.
 */
package com.zenvolio.app.notes;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDeleteListener implements View.OnClickListener {
    final DeleteClickListener parent;
    final TextButtonsDialog dialog;

    CancelDeleteListener(DeleteClickListener parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
