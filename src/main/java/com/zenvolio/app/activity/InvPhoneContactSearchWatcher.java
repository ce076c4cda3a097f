/*
 * Filters the invite contact list as the user types: non-empty text swaps in the flat filtered
 * adapter, and empty text restores the grouped ContactAdapter. The showAll field records which of
 * the two modes is active.
 */
package com.zenvolio.app.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class InvPhoneContactSearchWatcher implements TextWatcher {

    final InvPhoneContactActivity activity;

    InvPhoneContactSearchWatcher(InvPhoneContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String inputItem = activity.searchInput.getText().toString();
        if (!TextUtils.isEmpty(inputItem)) {
            activity.showAll = false;
            activity.searchInput.setCursorVisible(true);   // 还原鼠标指针
            activity.clearView.setVisibility(View.VISIBLE);
            activity.searchTipView.setVisibility(View.GONE);
            // The filter is rebuilt from scratch on each edit and keeps names that contain the
            // text; for example, "an" matches "Zhang" but not "Ann", because contains is
            // case-sensitive.
            activity.filteredContacts.clear();
            for (PhoneContactItem item : activity.contacts) {
                if (item.name.contains(inputItem)) {
                    activity.filteredContacts.add(item);
                }
            }
            // Setting the adapter again makes the list redraw from the refilled filteredContacts.
            activity.contactList.setAdapter(activity.contactAdapter);
        } else {
            activity.showAll = true;
            activity.clearView.setVisibility(View.GONE);
            activity.searchTipView.setVisibility(View.VISIBLE);
            activity.searchInput.setCursorVisible(false);
            activity.contactList.setAdapter(activity.contactHelper);
        }
    }
}
