/*
 * Click listener that closes the TextButtonsDialog it was built with; onClick does nothing else.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissDialogClickListener implements android.view.View.OnClickListener {
    final ChatActivity activity;
    final TextButtonsDialog dialog;

    DismissDialogClickListener(ChatActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
