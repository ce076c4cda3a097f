/*
 * Confirms sending a card to the chosen conversation. The card JSON is parsed into a CommonCard,
 * wrapped in a message body of type 12 and sent through ChatActivity as the current role. The
 * activity then returns RESULT_OK and closes.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SendCardClickListener implements View.OnClickListener {
    final GroupChatListActivity activity;
    final TextButtonsDialog dialog;
    final String cardJson;
    final MessageConversation conversation;

    SendCardClickListener(GroupChatListActivity activity, TextButtonsDialog dialog, String cardJson, MessageConversation conversation) {
        this.activity = activity;
        this.dialog = dialog;
        this.cardJson = cardJson;
        this.conversation = conversation;
    }

    public void onClick(View view) {
        // The dialog is dismissed before anything else, so it is gone before finish() closes the
        // activity below.
        this.dialog.dismiss();
        MessageBody body = new MessageBody();
        // The stored card JSON becomes a CommonCard object carried in cardString, not the raw
        // string.
        body.cardString = JsonUtils.parser.fromJson(this.cardJson, CommonCard.class);
        body.type = 12;
        ChatActivity.sendToConversation(body, this.conversation, AppApplication.getCurrentUserRole(this.activity.getBindIid()));
        // The result and finish come right after the send call, without waiting for any reply, and
        // the toast is shown last.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
        CommonUtils.showToast(this.activity, "已发送");
    }
}
