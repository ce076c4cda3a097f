/*
 * Loads the current role's contacts from the database on a background thread and sorts them into
 * the fragment's per-title groups on the main thread. loadContacts empties or creates one list per
 * groupTitles entry, reads the contacts and sets each one's checked state to 2. showContacts then
 * files each named contact under its title and in contactsByName, and calls onContactsLoaded or
 * onContactsReloaded according to refresh.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.manager.ContactDbManager;

import java.util.ArrayList;
import java.util.List;

class LoadContactsTask extends AsyncTask<Object, Void, List<Contact>> {
    final ContactsListFragment fragment;
    /**
     * Chooses the callback that runs when loading ends: false calls onContactsLoaded, true calls
     * onContactsReloaded.
     */
    final boolean refresh;
    LoadContactsTask(ContactsListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    protected List<Contact> loadContacts(Object... params) {
        for (int i = 0; i < fragment.groupTitles.length; i++) {
            if (fragment.contactGroups.get(fragment.groupTitles[i]) != null) {
                ((ArrayList)fragment.contactGroups.get(fragment.groupTitles[i])).clear();
            } else {
                fragment.contactGroups.put(fragment.groupTitles[i], new ArrayList<Contact>());
            }
        }
        List<Contact> contacts = ContactDbManager.getInstance().getContacts
                (AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId());
        if (contacts != null && contacts.size() > 0) {
            for (Contact contact : contacts) {
                if (contact != null) {
                    contact.setIsChecked(2);
                }
            }
        }
        return contacts;
    }

    protected void showContacts(List<Contact> result) {
        super.onPostExecute(result);
        // An empty result still calls the matching callback, so a refresh that returns nothing
        // calls onContactsReloaded.
        if (result == null || result.size() == 0) {
            if (!refresh) {
                fragment.onContactsLoaded();
            } else {
                fragment.onContactsReloaded();
            }
            return;
        }
        for (Contact contact : result) {
            // Contacts with an empty nickname are left out of both the groups and contactsByName.
            if (TextUtils.isEmpty(contact.getNickename())) {
                continue;
            }
            ArrayList group = (ArrayList)fragment.contactGroups.get(contact.getTitle());
            if (group == null) {
                // contacts with an unknown title go into the "#" group
                group = (ArrayList)fragment.contactGroups.get("#");
                // The title is rewritten to match the "#" group the contact was filed under; this
                // relies on "#" being one of groupTitles, the only titles given a list.
                contact.setTitle("#");
            }
            group.add(contact);
            // A later contact with the same nickname replaces the earlier one here, while both
            // stay in their groups.
            fragment.contactsByName.put(contact.getNickename(), contact);
        }
        if (!refresh) {
            fragment.onContactsLoaded();
        } else {
            fragment.onContactsReloaded();
        }
    }

    @Override
    protected List<Contact> doInBackground(Object... params) {
        return loadContacts(params);
    }

    @Override
    protected void onPostExecute(List<Contact> result) {
        showContacts(result);
    }
}
