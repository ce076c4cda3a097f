/*
 * Builds a type-1 message whose text comes from the hosting activity and sends it after the
 * dialog's send button is pressed. It notifies the fragment and dismisses the dialog first. It
 * then either passes the message to the fragment's group send path, or starts a new conversation
 * with the contact and ends the activity with result code 101 and a toast.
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

class SendTextClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    final boolean sendViaFragment;
    final Contact contact;
    SendTextClickListener(ContactsListFragment fragment,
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
        // The cast fails with ClassCastException unless the host is a SelectContactSendActivity.
        SelectContactSendActivity activity=(SelectContactSendActivity) fragment.getActivity();
        MessageBody messageBody=new MessageBody();
        messageBody.text = activity.getVideoUrl();
        messageBody.type = 1;
        if(sendViaFragment){
            fragment.sendToGroupChat(messageBody, false);
        }else{
            ChatActivity.sendToNewConversation(messageBody,
                    contact.getNickename(),
                    contact.getImgPath(),
                    contact.getUserId(),
                    contact.getId(),
                    AppApplication.getCurrentUserRole(fragment.activity.getBindIid()));
            // The result is set before finish so that the caller receives code 101.
            activity.setResult(101);
            activity.finish();
            CommonUtils.showToast(fragment.getActivity(), "已发送");
        }
    }
}
