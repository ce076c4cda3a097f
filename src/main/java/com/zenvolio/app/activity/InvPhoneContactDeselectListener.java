/*
 * Click handler that removes one contact from the invite selection, refreshes the grouped contact
 * list, disables the send button once nothing is selected and redraws the selected chips.
 */
package com.zenvolio.app.activity;

import android.view.View;

class InvPhoneContactDeselectListener implements View.OnClickListener {

    final InvPhoneContactActivity activity;
    final PhoneContactItem contact;

    InvPhoneContactDeselectListener(InvPhoneContactActivity activity, PhoneContactItem contact) {
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        contact.selected = false;
        activity.contactHelper.notifyDataSetChanged();
        activity.selectedContacts.remove(contact);
        // The send button stays enabled while at least one contact remains selected.
        if (activity.selectedContacts.size() == 0) {
            activity.sendButton.setEnabled(false);
        }
        activity.refreshSelectedChips();
    }
}
