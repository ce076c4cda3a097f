/*
 * Click handler for a dialog button that dismisses the dialog and then finishes the recorder
 * activity, closing the screen.
 */
package com.zenvolio.app.video.hls;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ExitOkListener implements View.OnClickListener {
    final HLSRecorderActivity activity;

    /**
     * The dialog this button belongs to; it is dismissed before finish is called.
     */
    final TextButtonsDialog dialog;

    ExitOkListener(HLSRecorderActivity recorderActivity, TextButtonsDialog okDialog) {
        this.activity = recorderActivity;
        this.dialog = okDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        this.activity.finish();
    }
}
