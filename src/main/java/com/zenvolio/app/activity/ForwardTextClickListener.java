/*
 * Sends the text from the launching intent's "url" extra to the chosen conversation as a type-1
 * message, then shows a toast and closes the chooser.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ForwardTextClickListener implements View.OnClickListener {
    final ChooseConversationActivity chooseActivity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    ForwardTextClickListener(ChooseConversationActivity chooseActivity, TextButtonsDialog dialog, MessageConversation conversation) {
        this.chooseActivity = chooseActivity;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        MessageBody body = new MessageBody();
        // The "url" extra becomes the message text as is; if the extra is missing, the text is
        // null.
        body.text = this.chooseActivity.sourceIntent.getStringExtra("url");
        body.type = 1;
        ChatActivity.sendToConversation(body, this.conversation, AppApplication.getCurrentUserRole(this.chooseActivity.getBindIid()));
        // The toast uses the activity as context and is shown before finish is called.
        CommonUtils.showToast(this.chooseActivity, "已发送");
        this.chooseActivity.finish();
    }
}
