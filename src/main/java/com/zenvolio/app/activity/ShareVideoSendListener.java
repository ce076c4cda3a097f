/*
 * Send button of the video share dialog: it copies the thumbnail URL, video URL and length from
 * the intent into a type-4 message and sends it as the current role. It then finishes with
 * RESULT_OK and shows a toast.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ShareVideoSendListener implements View.OnClickListener {

    final GroupChatListActivity activity;

    final TextButtonsDialog dialog;

    final MessageConversation conversation;

    ShareVideoSendListener(GroupChatListActivity activity,TextButtonsDialog dialog,MessageConversation conversation){
        this.activity = activity;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MessageBody body = new MessageBody();
        // The thumbnail is read from the "iamgeUrl" key, the same one ShareImageSendListener uses.
        body.videoImageUrl = activity.intent.getStringExtra("iamgeUrl");
        body.videoUrl = activity.intent.getStringExtra("video_url");
        // The length defaults to 0 when absent; the int cast keeps only the low 32 bits, so a
        // value above Integer.MAX_VALUE wraps.
        body.videoLength = (int)activity.intent.getLongExtra("video_length",0);
        body.type = 4;
        ChatActivity.sendToConversation(body,conversation,AppApplication.getCurrentUserRole(activity.getBindIid()));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        CommonUtils.showToast(activity,"已发送");
    }
}
