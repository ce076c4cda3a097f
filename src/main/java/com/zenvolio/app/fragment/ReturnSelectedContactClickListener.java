/*
 * After the dialog's send button is pressed, this either has the fragment send to the group chat
 * with a null message body and a true flag, or returns the contact and the activity's share text
 * to the caller. In both cases the fragment is notified and the dialog dismissed first.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.SelectContactSendActivity;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ReturnSelectedContactClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    final boolean sendViaFragment;
    final Contact contact;
    ReturnSelectedContactClickListener(ContactsListFragment fragment,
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
        SelectContactSendActivity activity=(SelectContactSendActivity) fragment.getActivity();
        Intent intent=new Intent();
        // In the contact path, the result intent holds type 1, the contact and the share text
        // under obj; the activity then finishes with RESULT_OK and shows a toast.
        if(sendViaFragment){
            fragment.sendToGroupChat(null, true);
        }else{
            intent.putExtra("type", 1);
            intent.putExtra("contact", contact);
            intent.putExtra("obj", activity.getShareText());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            CommonUtils.showToast(fragment.getActivity(),"已发送");
        }
    }
}
