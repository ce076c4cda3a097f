/*
 * Button handler for the player's download-failure dialog: it dismisses the dialog and then
 * finishes the player activity, which it reaches through the owning download callback.
 */
package com.zenvolio.app.video;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogFinishClickListener implements View.OnClickListener {
    final TextButtonsDialog dialog;
    final VideoDownloadCallback owner;

    DialogFinishClickListener(VideoDownloadCallback owner,
                              TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
