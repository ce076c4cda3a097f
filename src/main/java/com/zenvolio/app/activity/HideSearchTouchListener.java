/*
 * Hides the search hint as soon as the search field is touched. Returning false leaves the event
 * unconsumed, so the view's normal touch handling still runs.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class HideSearchTouchListener implements View.OnTouchListener {

    private final GroupChatMemberListActivity activity;

    HideSearchTouchListener(GroupChatMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.searchHint.setVisibility(View.GONE);
        return false;
    }
}
