/*
 * Any touch on the search input hides the clear button and searchTv and shows the cursor.
 * Returning false lets the input still handle the touch as usual.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class ContactsSearchTouchListener implements View.OnTouchListener {

    final ContactsChooseActivity activity;

    ContactsSearchTouchListener(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.clearButton.setVisibility(View.GONE);
        activity.searchTv.setVisibility(View.GONE);
        activity.searchInput.setCursorVisible(true);
        return false;
    }
}
