package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

/**
 * "Invite" on the empty address-book list: opens the screen that invites phone contacts by SMS.
 */
class AddContactsClickListener implements View.OnClickListener {
    final AddPhoneContactsActivity activity;

    AddContactsClickListener(AddPhoneContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, InvPhoneContactActivity.class));
    }
}
