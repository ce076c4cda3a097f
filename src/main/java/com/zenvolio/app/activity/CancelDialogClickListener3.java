/*
 * Click handler that only closes the TextButtonsDialog it was built with. It leaves every setting
 * as it was.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDialogClickListener3 implements View.OnClickListener {
    final SettingsActivity activity;
    final TextButtonsDialog dialog;

    CancelDialogClickListener3(SettingsActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
