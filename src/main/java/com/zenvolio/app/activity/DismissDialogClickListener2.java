package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Closes the given dialog. The activity reference is held but not used.
 */
class DismissDialogClickListener2 implements View.OnClickListener {

    final CircleDetailsActivity activity;
    final TextButtonsDialog dialog;

    DismissDialogClickListener2(CircleDetailsActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
