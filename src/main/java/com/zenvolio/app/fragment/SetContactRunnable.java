/*
 * Switches the profile's friend button to the message button and stores the given contact on the
 * fragment. It touches views, so it must run on the thread that owns them. The button changes
 * before the contact is stored.
 */
package com.zenvolio.app.fragment;

import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app880.R;

class SetContactRunnable implements Runnable {
    final ProfileFragment owner;
    final Contact contact;

    SetContactRunnable(ProfileFragment owner, Contact contact) {
        this.owner = owner;
        this.contact = contact;
    }

    @Override
    public void run() {
        owner.beFriendOrChatView.setText("发消息");
        owner.beFriendOrChatView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_user_other_message, 0, 0, 0);
        owner.contact = contact;
    }
}
