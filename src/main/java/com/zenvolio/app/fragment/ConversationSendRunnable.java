/*
 * Finishes a send after a group conversation has been created, reading returnResult, body and
 * fragment from its CreateGroupResultHandler. It acts only when the fragment's host is a
 * SelectContactSendActivity; otherwise it does nothing. With returnResult set, it hands the new
 * conversation back to the caller in a RESULT_OK intent. Otherwise it sends the handler's message
 * body into the conversation itself and sets result 101.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Intent;

import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.SelectContactSendActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;

class ConversationSendRunnable implements Runnable{
    final MessageConversation conversation;
    final CreateGroupResultHandler handler;
    ConversationSendRunnable( CreateGroupResultHandler handler,MessageConversation conversation){
        this.handler =handler;
        this.conversation=conversation;
    }
    @Override
    public void run() {
        if(handler.fragment.getActivity() instanceof SelectContactSendActivity) {
            final SelectContactSendActivity activity = (SelectContactSendActivity) handler.fragment.getActivity();
            if (handler.returnResult) {
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                // The conversation travels as JSON, next to type 2 and the host's share text under
                // obj.
                intent.putExtra("MessageConversation", JsonUtils.toJson(conversation));
                intent.putExtra("obj", activity.getShareText());
                activity.setResult(Activity.RESULT_OK, intent);
            } else {
                ChatActivity.sendToConversation(handler.body, conversation, AppApplication.getRole(handler.fragment.activity.getBindIid()));
                activity.setResult(101);
            }
            // Both branches end the same way: the host is finished and the sent toast is shown.
            activity.finish();
            CommonUtils.showToast(handler.fragment.getActivity(), "已发送");
        }
    }
}
