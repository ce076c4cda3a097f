/*
 * Closes the signature input dialog on tap, which discards the typed text and sends no update for
 * the role.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.InputDialog;

class SignatureCancelClickListener implements View.OnClickListener {

    final EditUserInfoActivity activity;
    final InputDialog dialog;

    SignatureCancelClickListener(EditUserInfoActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
