/*
 * Click handler for a TextButtonsDialog that only dismisses the dialog. It keeps the settings
 * activity reference without using it in onClick.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogDismissListener implements View.OnClickListener {
    final SystemSettingActivity activity;
    final TextButtonsDialog dialog;

    DialogDismissListener(SystemSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
