/*
 * Confirm action of the exit dialog on CreateRoleActivity. It dismisses the dialog before
 * finishing so the dialog window is not left attached to a finishing activity.
 */
package com.zenvolio.app.activity.account;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RoleExitDialogOkListener implements View.OnClickListener {
    final CreateRoleActivity activity;
    final TextButtonsDialog dialog;

    RoleExitDialogOkListener(CreateRoleActivity createRoleActivity, TextButtonsDialog textButtonsDialog) {
        this.activity = createRoleActivity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
