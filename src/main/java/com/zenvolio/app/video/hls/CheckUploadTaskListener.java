package com.zenvolio.app.video.hls;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * OK button of the no-SD-card dialog: closes the dialog and the recorder.
 */
class CheckUploadTaskListener implements View.OnClickListener {
    final HLSRecorderActivity activity;
    final TextButtonsDialog dialog;

    CheckUploadTaskListener(HLSRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
