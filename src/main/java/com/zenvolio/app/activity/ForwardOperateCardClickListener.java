/*
 * Forwards a shared item as an operate card. The "obj" extra holds an OperateShareMsg as JSON; its
 * title, description, image URL and link are copied into a new OperateCard, which is sent as a
 * type-11 MessageBody. The chooser then finishes with RESULT_OK and shows a toast.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.bean.OperateCard;
import com.zenvolio.app.bean.OperateShareMsg;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ForwardOperateCardClickListener implements View.OnClickListener {
    final ChooseConversationActivity chooseActivity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    ForwardOperateCardClickListener(ChooseConversationActivity chooseActivity, TextButtonsDialog dialog, MessageConversation conversation) {
        this.chooseActivity = chooseActivity;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        String stringExtra = this.chooseActivity.sourceIntent.getStringExtra("obj");
        MessageBody body = new MessageBody();
        // The "obj" extra must hold JSON that Gson can map to OperateShareMsg, because its getters
        // are called directly on the result.
        OperateShareMsg msg = JsonUtils.gson.fromJson(stringExtra, OperateShareMsg.class);
        OperateCard card = new OperateCard();
        card.setTitle(msg.getTitle());
        card.setDesc(msg.getDesc());
        card.setImgUrl(msg.getImgUrl());
        // The share message's link is stored through setP.
        card.setP(msg.getLink());
        // The aid is always set to 2, whatever the incoming message contains.
        card.setAid(2);
        body.operateCardString = card;
        body.type = 11;
        ChatActivity.sendToConversation(body, this.conversation, AppApplication.getCurrentUserRole(this.chooseActivity.getBindIid()));
        // RESULT_OK tells the caller the forward went through.
        this.chooseActivity.setResult(Activity.RESULT_OK);
        this.chooseActivity.finish();
        CommonUtils.showToast(this.chooseActivity.getApplicationContext(), "已发送");
    }
}
