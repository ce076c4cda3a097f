/*
 * Sends a type-4 video message built from the hosting activity's image URL, video URL and length
 * after the dialog's send button is pressed. Once the fragment is notified and the dialog
 * dismissed, the message goes to the fragment's group send path or to a new conversation with the
 * contact. The conversation path also sets result 101, finishes the activity and shows a toast.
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

class SendVideoClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    final boolean sendViaFragment;
    final Contact contact;
    SendVideoClickListener(ContactsListFragment fragment,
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
        SelectContactSendActivity activity=(SelectContactSendActivity) fragment.getActivity();
        MessageBody messageBody=new MessageBody();
        // The activity's image URL serves as the video's preview image.
        messageBody.videoImageUrl = activity.getImageUrl();
        messageBody.videoUrl = activity.getUrl();
        // The cast narrows getVideoLength to int, dropping any fractional part, so 12.9 becomes
        // 12.
        messageBody.videoLength = (int)activity.getVideoLength();
        messageBody.type = 4;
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
