/*
 * Click handler that puts the contact search box into editing mode, hiding the search tip and
 * showing the clear button and the text cursor.
 */
package com.zenvolio.app.activity;

import android.view.View;

class InvPhoneContactSearchClickListener implements View.OnClickListener {

    final InvPhoneContactActivity activity;

    InvPhoneContactSearchClickListener(InvPhoneContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchTipView.setVisibility(View.GONE);
        activity.clearView.setVisibility(View.VISIBLE);
        activity.searchInput.setCursorVisible(true);
    }
}
