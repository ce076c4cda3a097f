/*
 * Dialog action that closes the list dialog and copies the message body's text to the clipboard
 * through CommonUtils. It passes along the has_copy string, read through the application context.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app880.R;

class CopyTextClickListener implements View.OnClickListener {
    final ChatActivity activity;
    final ListDialogBuilder dialog;
    final MessageObj message;

    CopyTextClickListener(ChatActivity activity, ListDialogBuilder dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the copy, so it closes even if copying throws.
        dialog.dismiss();
        CommonUtils.copyToClipboard(message.content.body.text, AppApplication.getAppContext().getString(R.string.has_copy));
    }
}
