/*
 * On click, sets the contact's checked state to 2 and drops it from the fragment's selected list.
 * It then rebuilds the selected display from the remaining list and redraws the adapter.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.database.bean.Contact;

/**
 * 已选联系人的移除点击监听
 */
class ContactRemoveClickListener implements View.OnClickListener{
    final ContactsListFragment fragment;
    final Contact contact;
    ContactRemoveClickListener(ContactsListFragment fragment,Contact contact){
        this.fragment =fragment;
        this.contact =contact;
    }

    @Override
    public void onClick(View v) {
        contact.setIsChecked(2);
        fragment.selectedContacts.remove(contact);
        fragment.updateContactList(fragment.selectedContacts);
        fragment.adapter.notifyDataSetChanged();
    }
}
