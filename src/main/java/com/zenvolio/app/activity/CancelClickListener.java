/*
 * Click handler for a confirmation dialog's cancel button. It only dismisses the dialog and leaves
 * the announcement activity open, unlike FinishClickListener, which also finishes it.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelClickListener implements View.OnClickListener {
    final WriteCirCleAnnouncementActivity activity;
    final TextButtonsDialog dialog;

    CancelClickListener(WriteCirCleAnnouncementActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
