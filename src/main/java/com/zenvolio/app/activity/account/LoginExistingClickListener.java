package com.zenvolio.app.activity.account;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * "Log in" in the dialog that says the user name is taken: logs in to that account with the
 * password typed.
 */
class LoginExistingClickListener implements View.OnClickListener {
    final WithoutVerificationCodeRegisterActivity activity;
    final TextButtonsDialog dialog;
    final String username;

    LoginExistingClickListener(WithoutVerificationCodeRegisterActivity activity, TextButtonsDialog dialog, String username) {
        this.activity = activity;
        this.dialog = dialog;
        this.username = username;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.login(username);
    }
}
