/*
 * Forwards a feed, stored as JSON, to the picked conversation. The confirm click dismisses the
 * dialog, rebuilds a Feed with Gson, sends it as a type-7 MessageBody under the current user role,
 * then finishes the chooser and shows a toast.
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

class ForwardFeedClickListener implements View.OnClickListener {
    final ChooseConversationActivity chooseActivity;
    final TextButtonsDialog dialog;
    final String feedJson;
    final MessageConversation conversation;

    ForwardFeedClickListener(ChooseConversationActivity chooseActivity, TextButtonsDialog dialog, String feedJson, MessageConversation conversation) {
        this.chooseActivity = chooseActivity;
        this.dialog = dialog;
        this.feedJson = feedJson;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        MessageBody body = new MessageBody();
        // Gson parses the JSON string captured at construction into a Feed object.
        body.feedString = JsonUtils.gson.fromJson(this.feedJson, Feed.class);
        body.type = 7;
        // The sender is the role found from the chooser's bindIid.
        ChatActivity.sendToConversation(body, this.conversation, AppApplication.getCurrentUserRole(this.chooseActivity.getBindIid()));
        // RESULT_OK tells the caller the forward went through.
        this.chooseActivity.setResult(Activity.RESULT_OK);
        this.chooseActivity.finish();
        // The application context is used here since the activity is finishing.
        CommonUtils.showToast(this.chooseActivity.getApplicationContext(), "已发送");
    }
}
