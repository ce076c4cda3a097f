/*
 * Filters the contact list of AddPhoneContactsActivity as the user types in its search box. After
 * each edit it refills the activity's friendList, either with the localContacts entries whose name
 * contains the query or with all of localContacts when the box is empty. It then notifies
 * contactAdapter and switches the clear button, hint view and cursor to match.
 */
package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app.bean.LocalUserContacts;

import java.util.ArrayList;
import java.util.List;

class ContactsSearchWatcher implements TextWatcher {
	final AddPhoneContactsActivity activity;

	ContactsSearchWatcher(AddPhoneContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String search = activity.searchInput.getText().toString();
		if (!TextUtils.isEmpty(search)) {
			activity.searchInput.setCursorVisible(true);
			activity.clearButton.setVisibility(View.VISIBLE);
			activity.searchTv.setVisibility(View.GONE);
			// Matches are collected in a new list first, then swapped into friendList in one
			// clear-and-add step.
			List<LocalUserContacts> contacts = new ArrayList<>();
			for (LocalUserContacts c : activity.localContacts) {
				// String.contains is case-sensitive, so the query "an" matches "Dan" but not
				// "ANN".
				if (c.getContactsName().contains(search))
					contacts.add(c);
			}
			activity.friendList.clear();
			activity.friendList.addAll(contacts);
			activity.contactAdapter.notifyDataSetChanged();

		} else {
			// An empty box restores the full list, e.g. after the clear button empties the input.
			activity.clearButton.setVisibility(View.GONE);
			activity.searchTv.setVisibility(View.VISIBLE);
			activity.searchInput.setCursorVisible(false);
			activity.friendList.clear();
			activity.friendList.addAll(activity.localContacts);
			activity.contactAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
