package com.zenvolio.app.video.hls;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * OK button of the codec-load failure dialog: closes the dialog and the recorder.
 */
class LoadLibraryFailListener implements View.OnClickListener {
    final HLSRecorderActivity activity;
    final TextButtonsDialog dialog;

    LoadLibraryFailListener(HLSRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
