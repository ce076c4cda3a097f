/*
 * Clears the member list search box when its clear control is clicked, by setting the activity's
 * search input text to an empty string.
 */
package com.zenvolio.app.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {

    private final GroupChatMemberListActivity activity;

    ClearSearchClickListener(GroupChatMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }
}
