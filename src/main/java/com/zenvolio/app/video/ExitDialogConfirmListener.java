/*
 * Click handler for confirming exit: it dismisses its dialog and then finishes the recorder
 * activity, with the dialog always closed before finish.
 */
package com.zenvolio.app.video;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ExitDialogConfirmListener implements View.OnClickListener {
    final VideoRecorderActivity activity;
    final TextButtonsDialog dialog;

    ExitDialogConfirmListener(VideoRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
