/*
 * Send button of the card share dialog. It builds a card message from the share JSON in the
 * activity's intent and sends it to the chosen conversation as the current role for bindIid. It
 * then finishes the activity and shows a toast. The send listeners differ mainly in the body they
 * build: type 1 text, 2 image, 4 video, 11 card.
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

class ShareCardSendListener implements View.OnClickListener {

    final GroupChatListActivity activity;

    final TextButtonsDialog dialog;

    final MessageConversation conversation;

    ShareCardSendListener(GroupChatListActivity activity,TextButtonsDialog dialog,MessageConversation conversation){
        this.activity = activity;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        String obj = activity.intent.getStringExtra("obj");
        MessageBody body = new MessageBody();
        // The "obj" extra is parsed into OperateShareMsg; its title, description and image URL are
        // copied onto the card, and its link is passed to setP.
        OperateShareMsg shareMsg = JsonUtils.GsonParser.fromJson(obj, OperateShareMsg.class);
        OperateCard card = new OperateCard();
        card.setTitle(shareMsg.getTitle());
        card.setDesc(shareMsg.getDesc());
        card.setImgUrl(shareMsg.getImgUrl());
        card.setP(shareMsg.getLink());
        card.setAid(2);
        body.operateCardString = card;
        body.type = 11;
        ChatActivity.sendToConversation(body,conversation,AppApplication.getCurrentUserRole(activity.getBindIid()));
        // RESULT_OK tells the caller the share was sent.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        // The toast still uses the activity after finish, which only schedules the close.
        CommonUtils.showToast(activity,"已发送");
    }
}
