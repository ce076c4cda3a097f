/*
 * Button handler for the closing dialog: it dismisses the dialog and then finishes the activity
 * held by the check task.
 */
package com.zenvolio.app.video.hls;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CompleteDialogClickListener implements View.OnClickListener {

    final CheckUploadTask task;
    final TextButtonsDialog dialog;

    CompleteDialogClickListener(CheckUploadTask task, TextButtonsDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        task.activity.finish();
    }
}
