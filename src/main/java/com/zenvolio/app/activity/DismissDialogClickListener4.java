/*
 * Button handler for a text-button dialog on the feed detail screen whose click only dismisses the
 * dialog, with no other effect on the screen.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissDialogClickListener4 implements View.OnClickListener {

    final FeedDetailActivity activity;
    final TextButtonsDialog dialog;

    DismissDialogClickListener4(FeedDetailActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
