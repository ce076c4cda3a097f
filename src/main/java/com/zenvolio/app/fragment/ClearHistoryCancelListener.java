/*
 * Cancel-button listener for the clear-all-history dialog: it only dismisses the dialog, so every
 * stored history entry is kept.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearHistoryCancelListener implements View.OnClickListener {

    final SearchFragment owner;
    final TextButtonsDialog dialog;

    ClearHistoryCancelListener(SearchFragment owner, TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
