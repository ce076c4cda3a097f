/*
 * Send button of the text share dialog: the "url" extra becomes the message text, sent with type 1
 * as the current role. The activity then finishes with RESULT_OK and shows a toast.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ShareTextSendListener implements View.OnClickListener {

    final GroupChatListActivity activity;

    final TextButtonsDialog dialog;

    final MessageConversation conversation;

    ShareTextSendListener(GroupChatListActivity activity,TextButtonsDialog dialog,MessageConversation conversation){
        this.activity = activity;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MessageBody body = new MessageBody();
        // getStringExtra returns null when the extra is absent, and that null is set as the text.
        body.text = activity.intent.getStringExtra("url");
        body.type = 1;
        ChatActivity.sendToConversation(body, conversation,AppApplication.getCurrentUserRole(activity.getBindIid()));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        CommonUtils.showToast(activity, "已发送");
    }
}
