/*
 * Opens the delete dialog on long press only in mode 0 and only for positions from 1 up. Row 0 is
 * the header, so position 3 reads contactsWithHeader index 2.
 */
package com.zenvolio.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.database.bean.Contact;

/**
 * 底部tab的长按事件监听
 */
class ContactLongClickListener implements AdapterView.OnItemLongClickListener{
    final ContactsListFragment fragment;
    ContactLongClickListener(ContactsListFragment fragment){
        this.fragment =fragment;
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.mode==0) {
            if (position >= 1) {
                final Contact contact = fragment.contactsWithHeader.get(position - 1);
                fragment.showDeleteDialog(contact);
            }
        }
        // Returning true consumes the long press in every mode, so no normal item click follows
        // it.
        return true;
    }
}
