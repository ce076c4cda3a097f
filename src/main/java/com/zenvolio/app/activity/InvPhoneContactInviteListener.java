/*
 * Click handler that sends the invite: it texts the message to each selected contact's number,
 * then issues one invite request carrying the given name, and finally closes the dialog.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.view.View;

class InvPhoneContactInviteListener implements View.OnClickListener {

    final InvPhoneContactActivity activity;

    final String message;
    final String name;
    final Dialog dialog;

    InvPhoneContactInviteListener(InvPhoneContactActivity activity, String message, String name, Dialog dialog) {
        this.activity = activity;
        this.message = message;
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        for (PhoneContactItem item : activity.selectedContacts) {
            activity.sendInviteSms(item.phoneNum, message);
        }
        activity.requestInvite(name);
        dialog.dismiss();
    }
}
