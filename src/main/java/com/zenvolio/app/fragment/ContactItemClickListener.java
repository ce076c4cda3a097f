/*
 * Handles taps on rows of the plain contact list, where the tap position indexes fragment.contacts
 * directly with no header offset. The fragment's mode picks the action: mode 0 opens the contact's
 * personal page, mode 1 passes the contact to openContact with a null second argument and 0, and
 * any other mode calls clearSelection and then selectContact for this contact.
 */
package com.zenvolio.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.database.bean.Contact;

/**
 * 聊天对象列表项的点击监听
 */
class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactsListFragment fragment;
    ContactItemClickListener(ContactsListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Contact contact = fragment.contacts.get(position);
        final ImageView checkbox = (ImageView) parent.findViewWithTag(contact.getId());
        switch (fragment.mode) {
            case 0:
                Intent intent = new Intent(fragment.activity, PersonalPageActivity.class);
                // The personal page receives the contact's id under the key extra_role_id.
                intent.putExtra("extra_role_id", contact.getId());
                fragment.activity.startActivity(intent);
                break;
            case 1:
                fragment.openContact(contact, null, 0);
                break;
            default:
                fragment.clearSelection();
                fragment.selectContact(contact);
        }
    }
}
