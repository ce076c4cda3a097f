/*
 * Handles every message the same way, whatever its what value: it dismisses the host activity's
 * progress indicator and then reloads the fragment's contacts.
 */
package com.zenvolio.app.fragment;

import android.os.Handler;
import android.os.Message;

class ContactsHandler2 extends Handler{
    final ContactsListFragment fragment;
    ContactsHandler2(ContactsListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        fragment.activity.dismissProgress();
        fragment.reloadContacts();
    }
}
