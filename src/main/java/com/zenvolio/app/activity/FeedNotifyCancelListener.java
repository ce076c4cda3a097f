/*
 * Click handler for the notification screen's cancel button. It only closes the dialog and changes
 * nothing else.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class FeedNotifyCancelListener implements View.OnClickListener {
    final FeedNotifyCenterActivity activity;
    final TextButtonsDialog dialog;

    FeedNotifyCancelListener(FeedNotifyCenterActivity feedNotifyCenterActivity, TextButtonsDialog textButtonsDialog) {
        this.activity = feedNotifyCenterActivity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
