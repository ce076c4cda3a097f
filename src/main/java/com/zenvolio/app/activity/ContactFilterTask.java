package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.Contact;

/**
 * Fills the activity's shared filtered list off the main thread, then hands it to the adapter once
 * done.
 */
class ContactFilterTask extends AsyncTask<Void, Void, Void> {
    final ContactSearchWatcher watcher;
    final CharSequence keyword;

    ContactFilterTask(ContactSearchWatcher watcher, CharSequence keyword) {
        this.watcher = watcher;
        this.keyword = keyword;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        watcher.activity.showProgress();
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (Contact contact : watcher.activity.allContacts) {
            // Plain case-sensitive substring match on the nickname; a contact with a null nickname
            // would throw here.
            if (contact.getNickename().contains(keyword)) {
                watcher.activity.filtered.add(contact);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        watcher.activity.dismissProgress();
        // The adapter is given the shared list itself, so a later filter run changes what it
        // shows.
        watcher.activity.adapter.setData(watcher.activity.filtered);
    }
}
