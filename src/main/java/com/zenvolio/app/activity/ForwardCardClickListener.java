/*
 * Forwards a card, held as JSON, to the chosen conversation. On confirm it closes the dialog,
 * parses the JSON into a CommonCard, wraps it in a type-12 MessageBody and sends it as the current
 * user role, then finishes the chooser and shows a toast.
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

class ForwardCardClickListener implements View.OnClickListener {
    final ChooseConversationActivity chooseActivity;
    final TextButtonsDialog dialog;
    final String cardJson;
    final MessageConversation conversation;

    ForwardCardClickListener(ChooseConversationActivity chooseActivity, TextButtonsDialog dialog, String cardJson, MessageConversation conversation) {
        this.chooseActivity = chooseActivity;
        this.dialog = dialog;
        this.cardJson = cardJson;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        MessageBody body = new MessageBody();
        // Gson turns the stored JSON back into a CommonCard before it is put into the message
        // body.
        body.cardString = JsonUtils.gson.fromJson(this.cardJson, CommonCard.class);
        body.type = 12;
        // The sender role comes from the chooser's bindIid, so the message is sent as that role.
        ChatActivity.sendToConversation(body, this.conversation, AppApplication.getCurrentUserRole(this.chooseActivity.getBindIid()));
        // RESULT_OK tells the caller the forward went through.
        this.chooseActivity.setResult(Activity.RESULT_OK);
        this.chooseActivity.finish();
        // The toast uses the application context because the activity has already been told to
        // finish.
        CommonUtils.showToast(this.chooseActivity.getApplicationContext(), "已发送");
    }
}
