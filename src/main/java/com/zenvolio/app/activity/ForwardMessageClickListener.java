/*
 * Dialog action that forwards a message. After closing the dialog, it opens
 * ChooseConversationActivity with type 4 and the message body serialized to JSON under "obj".
 * Request code 107 marks the result that comes back to ChatActivity.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class ForwardMessageClickListener implements View.OnClickListener {
    final ChatActivity activity;
    final ListDialogBuilder dialog;
    final MessageObj message;

    ForwardMessageClickListener(ChatActivity activity, ListDialogBuilder dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, ChooseConversationActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("obj", JsonUtils.toJson(message.content.body));
        activity.startActivityForResult(intent, 107);
    }
}
