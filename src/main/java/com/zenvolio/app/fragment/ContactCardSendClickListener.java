/*
 * Sends the card held by the hosting SelectContactSendActivity as a type-12 message once the
 * dialog's send button is pressed. The fragment is notified and the dialog dismissed first. The
 * message then either goes to the fragment's group send path, or opens a new conversation with the
 * chosen contact, after which the activity finishes with result code 101.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.SelectContactSendActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ContactCardSendClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    final boolean sendViaFragment;
    final Contact contact;
    ContactCardSendClickListener(ContactsListFragment fragment,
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
        // The host must be a SelectContactSendActivity; any other activity makes this cast throw
        // ClassCastException.
        SelectContactSendActivity activity=(SelectContactSendActivity) fragment.getActivity();
        MessageBody messageBody=new MessageBody();
        messageBody.cardString = activity.getCard();
        messageBody.type = 12;
        // With sendViaFragment set, the activity stays open and contact is not read.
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
