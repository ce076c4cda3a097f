/*
 * Dialog button handler that dismisses the dialog and finishes the upload activity.
 */
package com.zenvolio.app.video.hls;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissAndFinishClickListener implements View.OnClickListener {

    final HLSUploadActivity activity;
    final TextButtonsDialog dialog;

    DismissAndFinishClickListener(HLSUploadActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
