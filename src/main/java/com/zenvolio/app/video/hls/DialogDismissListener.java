/*
 * Click handler that only dismisses the given dialog. Unlike the Exit* listeners, it leaves the
 * recorder activity open.
 */
package com.zenvolio.app.video.hls;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogDismissListener implements View.OnClickListener {
    final HLSRecorderActivity activity;

    final TextButtonsDialog dialog;

    DialogDismissListener(HLSRecorderActivity recorderActivity, TextButtonsDialog dismissDialog) {
        this.activity = recorderActivity;
        this.dialog = dismissDialog;
    }


    /**
     * The activity reference is held but not used on click.
     */
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
