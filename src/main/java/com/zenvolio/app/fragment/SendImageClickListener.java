/*
 * Sends the hosting activity's image URL as a type-2 message after the dialog's send button is
 * pressed. It notifies the fragment and dismisses the dialog first. It then either gives the
 * message to the fragment's group send path, or opens a new conversation with the contact, sets
 * result code 101, finishes the activity and shows a toast.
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

class SendImageClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    final boolean sendViaFragment;
    final Contact contact;
    SendImageClickListener(ContactsListFragment fragment,
                           TextButtonsDialog textButtonsDialog, boolean viaFragment, Contact contact) {
        this.fragment = fragment;
        dialog = textButtonsDialog;
        sendViaFragment = viaFragment;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        fragment.onDialogButtonClicked();
        dialog.dismiss();
        // Throws ClassCastException unless the fragment is hosted by a SelectContactSendActivity.
        SelectContactSendActivity activity=(SelectContactSendActivity) fragment.getActivity();
        MessageBody messageBody=new MessageBody();
        messageBody.imageUrl = activity.getImageUrl();
        messageBody.type = 2;
        if(sendViaFragment){
            fragment.sendToGroupChat(messageBody, false);
        }else{
            // The new conversation is addressed by the contact's nickname, avatar path, user id
            // and contact id, and is sent as the role returned for fragment.activity.getBindIid().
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
