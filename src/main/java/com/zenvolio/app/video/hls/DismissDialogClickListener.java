package com.zenvolio.app.video.hls;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * OK button of the mobile-data warning: only closes the dialog, recording stays possible.
 */
class DismissDialogClickListener implements View.OnClickListener {
    final HLSRecorderActivity activity;
    final TextButtonsDialog dialog;

    DismissDialogClickListener(HLSRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
