/*
 * Click handler for the settings screen's TextButtonsDialog. A tap on its view closes that dialog,
 * and onClick does nothing else.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogCancelListener implements View.OnClickListener {
    final SystemSettingActivity activity;
    final TextButtonsDialog dialog;

    DialogCancelListener(SystemSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog is dismissed; the activity stays open and its state is not touched.
        dialog.dismiss();
    }
}
