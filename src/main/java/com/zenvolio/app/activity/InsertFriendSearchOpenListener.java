/*
 * Click handler that puts the friend search box into editing mode by hiding the search hint view
 * and showing the clear button and the text cursor.
 */
package com.zenvolio.app.activity;

import android.view.View;

class InsertFriendSearchOpenListener implements View.OnClickListener {

    final InsertFriendActivity activity;

    InsertFriendSearchOpenListener(InsertFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.insertSearchView.setVisibility(View.GONE);
        activity.clearView.setVisibility(View.VISIBLE);
        activity.searchInput.setCursorVisible(true);
    }
}
