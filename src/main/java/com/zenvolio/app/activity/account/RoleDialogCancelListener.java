/*
 * Cancel action of a dialog on CreateRoleActivity. It only dismisses the dialog and leaves the
 * screen and everything entered on it as they were.
 */
package com.zenvolio.app.activity.account;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RoleDialogCancelListener implements View.OnClickListener {
    final CreateRoleActivity activity;
    final TextButtonsDialog dialog;

    RoleDialogCancelListener(CreateRoleActivity createRoleActivity, TextButtonsDialog textButtonsDialog) {
        this.activity = createRoleActivity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
