/*
 * Click handler for the first entry of the list screen's option dialog. It closes the dialog and
 * starts video recording for the list activity.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class FeedListFirstOptionListener implements View.OnClickListener {
    final FeedListActivity activity;
    final ListDialogBuilder dialog;

    FeedListFirstOptionListener(FeedListActivity feedListActivity, ListDialogBuilder listDialogBuilder) {
        this.activity = feedListActivity;
        this.dialog = listDialogBuilder;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the recorder starts, so it is not left open behind it.
        this.dialog.dismiss();
        // The recording result comes back to FeedListActivity under REQUEST_RECORD_VIDEO.
        CommonUtils.recordVideo(this.activity, false, FeedListActivity.REQUEST_RECORD_VIDEO);
    }
}
