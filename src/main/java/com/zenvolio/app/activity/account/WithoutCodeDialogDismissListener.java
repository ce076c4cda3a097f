/*
 * Click handler for a TextButtonsDialog button on the no-verification-code registration screen
 * that only closes the dialog.
 */
package com.zenvolio.app.activity.account;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class WithoutCodeDialogDismissListener implements View.OnClickListener {
    final TextButtonsDialog dialog;
    final WithoutVerificationCodeRegisterActivity activity;

    WithoutCodeDialogDismissListener(WithoutVerificationCodeRegisterActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
