package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Dismisses the dialog without any other effect.
 */
class CancelDialogClickListener implements View.OnClickListener {

    final CircleDetailsActivity activity;
    final TextButtonsDialog dialog;

    CancelDialogClickListener(CircleDetailsActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
