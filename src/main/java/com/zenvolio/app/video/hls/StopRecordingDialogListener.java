/*
 * Click handler for the stop-recording dialog. It calls stopRecordingThreads(false), the same call
 * the one-hour limit makes, and then dismisses the dialog.
 */
package com.zenvolio.app.video.hls;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class StopRecordingDialogListener implements View.OnClickListener {
    final HLSRecorderActivity activity;

    final TextButtonsDialog dialog;

    StopRecordingDialogListener(HLSRecorderActivity recorderActivity, TextButtonsDialog stopDialog) {
        this.activity = recorderActivity;
        this.dialog = stopDialog;
    }


    @Override
    public void onClick(View view) {
        this.activity.stopRecordingThreads(false);
        dialog.dismiss();
    }
}
