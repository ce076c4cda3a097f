/*
 * Click handler that only dismisses its dialog and leaves the recorder activity running.
 */
package com.zenvolio.app.video;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RecorderDialogDismissListener implements View.OnClickListener {
    final VideoRecorderActivity activity;
    final TextButtonsDialog dialog;

    RecorderDialogDismissListener(VideoRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
