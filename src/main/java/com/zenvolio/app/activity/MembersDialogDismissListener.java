package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Dismisses the dialog only.
 */
class MembersDialogDismissListener implements View.OnClickListener {

    final CircleMembersActivity activity;
    final TextButtonsDialog dialog;

    MembersDialogDismissListener(CircleMembersActivity activity,
                                 TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
