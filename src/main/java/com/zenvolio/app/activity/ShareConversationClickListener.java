/*
 * Confirms sharing to a conversation by returning it to the caller rather than sending anything
 * here. The conversation is put in the result as JSON under the MessageConversation extra, and the
 * obj extra is passed back unchanged.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ShareConversationClickListener implements View.OnClickListener {
    final GroupChatListActivity activity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    ShareConversationClickListener(GroupChatListActivity activity, TextButtonsDialog dialog, MessageConversation conversation) {
        this.activity = activity;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        // obj is read from the intent stored in the activity, so the caller gets that payload back
        // alongside the chosen conversation.
        String obj = this.activity.intent.getStringExtra("obj");
        Intent intent = new Intent();
        intent.putExtra("MessageConversation", JsonUtils.toJson(this.conversation));
        intent.putExtra("obj", obj);
        // The activity finishes at once so the caller gets the conversation.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
