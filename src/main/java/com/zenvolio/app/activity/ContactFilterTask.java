package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches contacts off the main thread, then fills the activity's shared filtered list and hands it
 * to the adapter once done.
 */
class ContactFilterTask extends AsyncTask<Void, Void, Void> {
    final ContactSearchWatcher watcher;
    final CharSequence keyword;
    private final List<Contact> matches = new ArrayList<>();

    ContactFilterTask(ContactSearchWatcher watcher, CharSequence keyword) {
        this.watcher = watcher;
        this.keyword = keyword.toString();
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
                matches.add(contact);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        watcher.activity.dismissProgress();
        // A run for text that has changed since is stale; the newer run shows its own results.
        if (!keyword.equals(watcher.activity.searchInput.getText().toString())) {
            return;
        }
        watcher.activity.filtered.clear();
        watcher.activity.filtered.addAll(matches);
        // The adapter is given the shared list itself, so a later filter run changes what it
        // shows.
        watcher.activity.adapter.setData(watcher.activity.filtered);
    }
}
