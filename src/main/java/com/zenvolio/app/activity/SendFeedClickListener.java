/*
 * Confirms sending a feed to the chosen conversation. The feed JSON is parsed into a Feed, wrapped
 * in a message body of type 7 and sent through ChatActivity as the current role. The activity then
 * returns RESULT_OK and closes.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.view.View;

import com.garvarel.api.domain.Feed;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SendFeedClickListener implements View.OnClickListener {
    final GroupChatListActivity activity;
    final TextButtonsDialog dialog;
    final String feedJson;
    final MessageConversation conversation;

    SendFeedClickListener(GroupChatListActivity activity, TextButtonsDialog dialog, String feedJson, MessageConversation conversation) {
        this.activity = activity;
        this.dialog = dialog;
        this.feedJson = feedJson;
        this.conversation = conversation;
    }

    public void onClick(View view) {
        // The dialog is dismissed before anything else, so it is gone before finish() closes the
        // activity below.
        this.dialog.dismiss();
        MessageBody body = new MessageBody();
        // The stored feed JSON becomes a Feed object carried in feedString, not the raw string.
        body.feedString = JsonUtils.parser.fromJson(this.feedJson, Feed.class);
        body.type = 7;
        ChatActivity.sendToConversation(body, this.conversation, AppApplication.getCurrentUserRole(this.activity.getBindIid()));
        // The result and finish come right after the send call, without waiting for any reply, and
        // the toast is shown last.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
        CommonUtils.showToast(this.activity, "已发送");
    }
}
