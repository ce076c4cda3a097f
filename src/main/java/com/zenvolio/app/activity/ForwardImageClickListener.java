/*
 * Forwards an image to a chosen conversation. The image URL comes from the chooser's launching
 * intent; it is sent as a type-2 MessageBody under the current user role, after which the chooser
 * sets RESULT_OK, finishes and shows a toast.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ForwardImageClickListener implements View.OnClickListener {
    final ChooseConversationActivity chooseActivity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    ForwardImageClickListener(ChooseConversationActivity chooseActivity, TextButtonsDialog dialog, MessageConversation conversation) {
        this.chooseActivity = chooseActivity;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        MessageBody body = new MessageBody();
        // Reads the URL from the "iamgeUrl" extra exactly as spelled; the sender must use the same
        // key, otherwise imageUrl is null.
        body.imageUrl = this.chooseActivity.sourceIntent.getStringExtra("iamgeUrl");
        body.type = 2;
        ChatActivity.sendToConversation(body, this.conversation, AppApplication.getCurrentUserRole(this.chooseActivity.getBindIid()));
        // RESULT_OK tells the caller the forward went through.
        this.chooseActivity.setResult(Activity.RESULT_OK);
        this.chooseActivity.finish();
        // The application context is used because the activity is already finishing.
        CommonUtils.showToast(this.chooseActivity.getApplicationContext(), "已发送");
    }
}
