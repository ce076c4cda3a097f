/*
 * Dialog action that closes the list dialog and then passes the chosen message to
 * ChatActivity.sendMessageRequest, which does the remaining work. The dismissal comes first, so
 * the dialog is gone even if the request fails.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class DeleteMessageClickListener implements View.OnClickListener {
    final ChatActivity activity;
    final ListDialogBuilder dialog;
    final MessageObj message;

    DeleteMessageClickListener(ChatActivity activity, ListDialogBuilder dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.sendMessageRequest(message);
    }
}
