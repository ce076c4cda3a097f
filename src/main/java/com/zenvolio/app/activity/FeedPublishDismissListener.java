/*
 * Click handler for a publish-screen dialog button. It only closes the dialog.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class FeedPublishDismissListener implements View.OnClickListener {
    final FeedPublishActivity activity;
    final TextButtonsDialog dialog;

    FeedPublishDismissListener(FeedPublishActivity feedPublishActivity, TextButtonsDialog textButtonsDialog) {
        this.activity = feedPublishActivity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
