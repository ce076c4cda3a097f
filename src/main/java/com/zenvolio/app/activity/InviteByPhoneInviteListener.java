/*
 * Click handler that sends the invite SMS to the stored phone number, passing along the stored
 * nickname, and then closes the dialog.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.view.View;

class InviteByPhoneInviteListener implements View.OnClickListener {

    final InviteByPhoneActivity activity;

    final String phone;
    final String nickname;
    final Dialog dialog;

    InviteByPhoneInviteListener(InviteByPhoneActivity activity, String phone,
                                String nickname, Dialog dialog) {
        this.activity = activity;
        this.phone = phone;
        this.nickname = nickname;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.sendInviteSms(phone, nickname);
        dialog.dismiss();
    }
}
