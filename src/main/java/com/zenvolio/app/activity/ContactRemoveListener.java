/*
 * When clicked, removes one contact from the chosen set. It marks the contact with check state 2,
 * drops it from the activity's selected list, redraws the selected strip, and refreshes the list
 * adapter so the row's state updates.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.database.bean.Contact;

class ContactRemoveListener implements View.OnClickListener {
    final ContactsChooseActivity activity;

    final Contact contact;

    ContactRemoveListener(ContactsChooseActivity activity, Contact contact) {
        this.activity = activity;
        this.contact = contact;

    }

    @Override
    public void onClick(View v) {
        contact.setIsChecked(2);
        activity.selected.remove(contact);
        activity.refreshSelected(activity.selected);
        activity.adapter.notifyDataSetChanged();
    }
}
