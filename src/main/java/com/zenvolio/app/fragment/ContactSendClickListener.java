/*
 * Sends the feed held by the host SelectContactSendActivity as a type 7 message, either to a group
 * chat through the fragment or straight to a new one-to-one conversation with the stored contact.
 * Before either path, the click reloads contacts and dismisses the confirmation dialog.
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

class ContactSendClickListener implements View.OnClickListener{
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    final boolean toGroup;
    final Contact contact;
    ContactSendClickListener(ContactsListFragment fragment,TextButtonsDialog dialog,boolean toGroup,Contact contact){
        this.fragment =fragment;
        this.dialog =dialog;
        this.toGroup = toGroup;
        this.contact =contact;
    }
    @Override
    public void onClick(View v) {
        fragment.reloadContacts();
        dialog.dismiss();
        // The host must be a SelectContactSendActivity, or this cast throws a ClassCastException.
        SelectContactSendActivity activity = (SelectContactSendActivity) fragment.getActivity();
        MessageBody body = new MessageBody();
        body.feedString = activity.getFeed();
        body.type = 7;
        if (toGroup) {
            fragment.sendToGroupChat(body, false);
        } else {
            // The direct path passes the contact's nickname, avatar path, user id and id plus the
            // current role. It then sets result 101, finishes the host and shows a sent toast; the
            // group path does none of these here.
            ChatActivity.sendToNewConversation(body, contact.getNickename(), contact.getImgPath(),
                    contact.getUserId(), contact.getId(), AppApplication.getRole(fragment.activity.getBindIid()));
            activity.setResult(101);
            activity.finish();
            CommonUtils.showToast(fragment.getActivity(), "已发送");
        }
    }
}
