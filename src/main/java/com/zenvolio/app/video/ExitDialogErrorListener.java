/*
 * Click handler for the error dialog: it dismisses the dialog and then finishes the recorder
 * activity, so the error ends the recording screen.
 */
package com.zenvolio.app.video;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ExitDialogErrorListener implements View.OnClickListener {
    final VideoRecorderActivity activity;
    final TextButtonsDialog dialog;

    ExitDialogErrorListener(VideoRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
