/*
 * Scroll listener for the chat list. Starting a touch scroll drops focus from the focused view,
 * and reaching the top row pages older messages in through ChatActivity.loadNewMessages.
 * isScrollEnabled works as a latch: each arrival at the top requests one page, until something
 * sets the flag again, as LoadMessagesTask.onPostExecute does.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.AbsListView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.manager.ConversationManager;

class ChatScrollListener implements AbsListView.OnScrollListener {
    final ChatActivity activity;

    ChatScrollListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            View v = activity.getCurrentFocus();
            if (v != null) {
                v.clearFocus();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Counts rows from the first visible one to the end. With 50 rows and row 40 on top, this
        // is 10.
        activity.newMsgCount = totalItemCount - firstVisibleItem;
        if (activity.isScrollEnabled
                && firstVisibleItem == 0
                && !activity.isGroupChat) {
            // Cleared before loading so that repeated scroll callbacks at row 0 do not start more
            // loads.
            activity.isScrollEnabled = false;
            final long roleId;
            if (activity.isRoleChat && activity.conversation != null) {
                roleId = activity.conversation.getRoleId();
            } else {
                roleId = AppApplication.getCurrentUserRole(activity.bindIid).getId();
            }
            // An empty list does a first load from id -1 and zeroes the unread count. That load
            // takes 100 rows when @-mention ids are pending, otherwise 10. A non-empty list pages
            // 10 rows from the oldest loaded message id.
            if (activity.messages.size() == 0) {
                activity.loadNewMessages(roleId, -1,
                        activity.atMsgIds.size() > 0 ? 100 : 10);
                ConversationManager.updateConversationLatestUnreadNumber(roleId, activity.channelId, 0);
            } else {
                activity.loadNewMessages(roleId, activity.messages.get(0).id, 10);
            }
        }
    }
}
