/*
 * Click handler for a TextButtonsDialog button on the registration screen that only closes the
 * dialog and leaves the registration form unchanged.
 */
package com.zenvolio.app.activity.account;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RegisterDialogDismissListener implements View.OnClickListener {
    final TextButtonsDialog dialog;
    final RegisterActivity activity;

    RegisterDialogDismissListener(RegisterActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
