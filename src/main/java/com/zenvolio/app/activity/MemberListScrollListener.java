/*
 * Clears whatever view has focus when the user starts dragging the member list. Only the
 * touch-scroll state triggers this; fling and idle are ignored, and onScroll does nothing.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.AbsListView;

class MemberListScrollListener implements AbsListView.OnScrollListener {

    private final GroupChatMemberListActivity activity;

    MemberListScrollListener(GroupChatMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
