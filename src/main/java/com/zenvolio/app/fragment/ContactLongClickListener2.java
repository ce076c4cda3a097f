/*
 * Long-press handler for the search result list. In mode 0 it passes the contact at the pressed
 * position to the fragment, and in every mode it reports the press as consumed.
 */
package com.zenvolio.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.database.bean.Contact;

class ContactLongClickListener2 implements AdapterView.OnItemLongClickListener {
    final ContactsListFragment fragment;
    ContactLongClickListener2(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.mode == 0) {
            Contact contact = fragment.searchResults.get(position);
            fragment.onContactLongClick(contact);
        }
        return true;
    }
}
