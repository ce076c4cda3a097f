/*
 * Loads phone contacts in the background and gives them to AddPhoneContactsActivity for upload.
 * The stored database copy is used first. Only when that copy is null or empty are contacts read
 * from the device and saved. The "read_contact_first" flag is cleared on every run.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.PhoneContact;
import com.zenvolio.app.database.manager.PhoneContactManager;
import com.zenvolio.app.util.PhoneContactReader;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.List;

class LoadContactsTask extends AsyncTask {

	final AddPhoneContactsActivity activity;

	LoadContactsTask(AddPhoneContactsActivity activity) {
		this.activity = activity;
	}

	protected List<PhoneContact> loadContacts(Object[] params) {
		List<PhoneContact> contacts = PhoneContactManager
				.getPhoneContactList();
		if (contacts == null || contacts.size() == 0) {
			contacts = PhoneContactReader.readPhoneContacts(activity);
			PhoneContactManager.saveAllPhoneContactList(contacts);
		}
		PreferenceUtil.putBoolean(
				"read_contact_first", false);
		return contacts;
	}

	protected void onContactsLoaded(List<PhoneContact> contacts) {
		activity.uploadContacts(contacts);
		// The upload is started on the UI thread before the base onPostExecute runs.
		super.onPostExecute(contacts);
	}

    @Override
    protected Object doInBackground(Object[] params) {
        return loadContacts(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onContactsLoaded((List<PhoneContact>)o);
    }
}
