/*
 * Turns the hosting activity's share message into an operate card and sends it as a type-11
 * message after the dialog's send button is pressed. The card copies the share message's title,
 * description, image URL and link, with aid fixed at 2. Delivery goes either to the fragment's
 * group send path, or to a new conversation with the contact followed by result code 101,
 * finishing the activity and a toast.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.SelectContactSendActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.bean.OperateCard;
import com.zenvolio.app.bean.OperateShareMsg;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SendShareCardClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    final boolean sendViaFragment;
    final Contact contact;
    SendShareCardClickListener(ContactsListFragment fragment,
                               TextButtonsDialog textButtonsDialog, boolean viaFragment, Contact contact) {
        this.fragment = fragment;
        dialog = textButtonsDialog;
        sendViaFragment = viaFragment;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        fragment.onDialogButtonClicked();
        dialog.dismiss();
        // Throws ClassCastException if the host is not a SelectContactSendActivity.
        SelectContactSendActivity activity=(SelectContactSendActivity) fragment.getActivity();
        MessageBody messageBody=new MessageBody();
        // getShareMsg must return a non-null message, because its getters are called without a
        // check.
        OperateShareMsg shareMsg=activity.getShareMsg();
        OperateCard operateCard=new OperateCard();
        operateCard.setTitle(shareMsg.getTitle());
        operateCard.setDesc(shareMsg.getDesc());
        operateCard.setImgUrl(shareMsg.getImgUrl());
        operateCard.setP(shareMsg.getLink());
        operateCard.setAid(2);
        messageBody.operateCardString = operateCard;
        messageBody.type = 11;
        // With sendViaFragment set, the activity stays open and contact is not used.
        if(sendViaFragment){
            fragment.sendToGroupChat(messageBody, false);
        }else{
            ChatActivity.sendToNewConversation(messageBody,
                    contact.getNickename(),
                    contact.getImgPath(),
                    contact.getUserId(),
                    contact.getId(),
                    AppApplication.getCurrentUserRole(fragment.activity.getBindIid()));
            activity.setResult(101);
            activity.finish();
            CommonUtils.showToast(fragment.getActivity(), "已发送");
        }
    }
}
