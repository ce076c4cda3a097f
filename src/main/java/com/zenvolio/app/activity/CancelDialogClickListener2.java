/*
 * Button handler for a text-button dialog on the feed detail screen; a click dismisses the dialog
 * and triggers nothing else.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDialogClickListener2 implements View.OnClickListener {

    final FeedDetailActivity activity;
    final TextButtonsDialog dialog;

    CancelDialogClickListener2(FeedDetailActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
