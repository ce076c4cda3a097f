/*
 * Forwards a video to a chosen conversation. The cover image URL, video URL and length are read
 * from the launching intent into a type-4 MessageBody, which is sent under the current user role;
 * the chooser then sets RESULT_OK, finishes and shows a toast.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ForwardVideoClickListener implements View.OnClickListener {
    final ChooseConversationActivity chooseActivity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    ForwardVideoClickListener(ChooseConversationActivity chooseActivity, TextButtonsDialog dialog, MessageConversation conversation) {
        this.chooseActivity = chooseActivity;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        MessageBody body = new MessageBody();
        // The cover image is read from the "iamgeUrl" extra exactly as spelled.
        body.videoImageUrl = this.chooseActivity.sourceIntent.getStringExtra("iamgeUrl");
        body.videoUrl = this.chooseActivity.sourceIntent.getStringExtra("video_url");
        body.type = 4;
        // A missing "video_length" extra gives 0; the long is cast down to int, so for example
        // 15000L becomes 15000.
        body.videoLength = (int)this.chooseActivity.sourceIntent.getLongExtra("video_length", 0L);
        ChatActivity.sendToConversation(body, this.conversation, AppApplication.getCurrentUserRole(this.chooseActivity.getBindIid()));
        // RESULT_OK tells the caller the forward went through.
        this.chooseActivity.setResult(Activity.RESULT_OK);
        this.chooseActivity.finish();
        CommonUtils.showToast(this.chooseActivity.getApplicationContext(), "已发送");
    }
}
