/*
 * Click handler for a confirmation dialog's confirm button: it dismisses the dialog and then
 * finishes WriteCirCleAnnouncementActivity, doing no other work.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class FinishClickListener implements View.OnClickListener {
    final WriteCirCleAnnouncementActivity activity;
    final TextButtonsDialog dialog;

    FinishClickListener(WriteCirCleAnnouncementActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first keeps the dialog from outliving the window of the finishing activity.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
