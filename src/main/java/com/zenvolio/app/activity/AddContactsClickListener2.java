/*
 * Click handler that puts the contact search bar into editing mode: it hides the search label,
 * shows the clear button and makes the input cursor visible.
 */
package com.zenvolio.app.activity;

import android.view.View;

class AddContactsClickListener2 implements View.OnClickListener {
    final AddPhoneContactsActivity activity;

    AddContactsClickListener2(AddPhoneContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchTv.setVisibility(View.GONE);
        activity.clearButton.setVisibility(View.VISIBLE);
        activity.searchInput.setCursorVisible(true);
    }
}
