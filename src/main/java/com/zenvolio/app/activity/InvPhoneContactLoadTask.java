/*
 * Background loader for the invite contact list. It takes the cached phone contacts, or reads the
 * device contacts and caches them when the cache is empty. It then sorts the contacts into buckets
 * by the initial of each name and flattens the buckets into the activity's contacts list in letter
 * order. Back on the UI thread it hides the progress indicator and installs a ContactAdapter over
 * that list. Both contacts and contactNames are appended to rather than replaced.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.adapter.ContactAdapter;
import com.zenvolio.app.database.bean.PhoneContact;
import com.zenvolio.app.database.manager.PhoneContactManager;
import com.zenvolio.app.util.ChineseInitialsUtil;
import com.zenvolio.app.util.PhoneContactReader;

import java.util.ArrayList;
import java.util.List;

class InvPhoneContactLoadTask extends AsyncTask {

    final InvPhoneContactActivity activity;

    InvPhoneContactLoadTask(InvPhoneContactActivity activity) {
        this.activity = activity;
    }

    protected ArrayList<PhoneContactItem> loadContacts(Object[] params) {
        List<PhoneContact> phoneContacts = PhoneContactManager.getPhoneContactList();
        // Nothing cached yet: read the device contacts and cache them
        if (phoneContacts == null || phoneContacts.size() == 0) {
            phoneContacts = PhoneContactReader.readPhoneContacts(activity.getApplicationContext());
            PhoneContactManager.saveAllPhoneContactList(phoneContacts);
        }
        // Every known letter gets a fresh empty bucket first, which replaces any bucket left from
        // an earlier run.
        for (int l = 0; l < activity.letters.length; l++) {
            activity.letterIndex.put(activity.letters[l], new ArrayList());
        }
        for (PhoneContact phoneContact : phoneContacts) {
            PhoneContactItem item = new PhoneContactItem(activity);
            item.name = phoneContact.getName();
            item.phoneNum = phoneContact.getPhoneNum();
            // The upper-cased first character of the name's initials picks the bucket; for
            // example, initials starting with z select the "Z" bucket.
            item.letter = "" + ChineseInitialsUtil.toInitials(item.name).toUpperCase().charAt(0);
            item.selected = false;
            ArrayList list = activity.letterIndex.get(item.letter);
            // A character that has no bucket of its own is filed under "#".
            if (list == null) {
                item.letter = "#";
                list = activity.letterIndex.get(item.letter);
                list.add(item);
            } else {
                list.add(item);
            }
        }
        for (int m = 0; m < activity.letters.length; m++) {
            ArrayList list = activity.letterIndex.get(activity.letters[m]);
            // Empty letters are skipped, so contactNames lists only letters that have contacts, in
            // the same order as letters.
            if (list.size() != 0) {
                activity.contacts.addAll(list);
                activity.contactNames.add(activity.letters[m]);
            }
        }

        return activity.contacts;
    }

    protected void onContactsLoaded(ArrayList<PhoneContactItem> result) {
        activity.dismissProgress();
        activity.contactHelper = new ContactAdapter(activity.contacts, activity);
        activity.contactList.setAdapter(activity.contactHelper);

        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadContacts(params);
    }

    @Override
    protected void onPostExecute(Object ret) {
        onContactsLoaded((ArrayList<PhoneContactItem>) ret);
    }
}
