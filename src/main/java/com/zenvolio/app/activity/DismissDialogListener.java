/*
 * Closes the user-info input dialog when clicked, without reading its text and without calling
 * back into the edit screen.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.InputDialog;

class DismissDialogListener implements View.OnClickListener {

    final EditUserInfoActivity activity;

    final InputDialog dialog;

    DismissDialogListener(EditUserInfoActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
