/*
 * Closes the input dialog when clicked, without reading its text and without calling back into the
 * circle-info edit screen.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.InputDialog;

class CancelDialogListener implements View.OnClickListener {

    final EditCircleInfoActivity activity;

    final InputDialog dialog;

    CancelDialogListener(EditCircleInfoActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
