/*
 * Click handler for a dialog button that dismisses the dialog and then finishes the recorder
 * activity, closing the screen.
 */
package com.zenvolio.app.video.hls;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ExitCancelListener implements View.OnClickListener {
    final HLSRecorderActivity activity;
    /**
     * The dialog this button belongs to; it is dismissed before finish is called.
     */
    final TextButtonsDialog dialog;

    ExitCancelListener(HLSRecorderActivity recorderActivity, TextButtonsDialog cancelDialog) {
        this.activity = recorderActivity;
        this.dialog = cancelDialog;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
        this.activity.finish();
    }
}
