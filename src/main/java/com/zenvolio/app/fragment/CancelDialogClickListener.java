/*
 * Click listener for the cancel button of a TextButtonsDialog: dismissing the dialog is its whole
 * effect, so no history or fragment state changes.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDialogClickListener implements View.OnClickListener {

    final SearchFragment owner;
    final TextButtonsDialog dialog;

    CancelDialogClickListener(SearchFragment owner, TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
