/*
 * Dismisses the dialog first and then calls the activity's requestLogin, so the login request
 * starts only after the prompt has closed.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class LoginDialogConfirmListener implements View.OnClickListener {
    final LoginActivity activity;
    final TextButtonsDialog dialog;

    LoginDialogConfirmListener(LoginActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.requestLogin();
    }
}
