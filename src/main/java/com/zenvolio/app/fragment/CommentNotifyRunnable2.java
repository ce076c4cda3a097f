/*
 * Pushes an unread comment-notification count into the note list's banner header and into the
 * hosting activity's badge. It runs from the fragment's Handler, so these view calls run on that
 * Handler's thread.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.database.bean.ArticleCommentNotify;

class CommentNotifyRunnable2 implements Runnable {

    final NoteListFragment owner;
    final long unreadCount;
    final ArticleCommentNotify notify;

    CommentNotifyRunnable2(NoteListFragment fragment,long unreadCount,ArticleCommentNotify notify){
        this.owner=fragment;
        this.unreadCount=unreadCount;
        this.notify=notify;
    }

    @Override
    public void run() {
        // The header's notification row is shown only for a positive count that has a notification
        // to take the sender image from, and only while the fragment is attached with a header
        // built.
        if (unreadCount>0 && notify!=null && owner.isAdded() && owner.headerView != null){
            owner.headerView.setNotifyCount(unreadCount);
            owner.headerView.setNotifyIcon(notify.getSenderImg());
            owner.headerView.setllCommentNofityVisible(true);
            // Once the notification row is visible, the list is no longer empty, so the generic
            // empty view is hidden and detached from the list.
            if (owner.emptyView != null) {
                owner.emptyView.setVisibility(View.GONE);
                owner.listView.getRefreshableView().setEmptyView(null);
            }
        }

        // The badge is updated even when the count is zero, so a zero count reaches the activity
        // too.
        if (owner.getActivity() != null && owner.getActivity() instanceof MainActivity) {
            ((MainActivity)owner.getActivity()).updateInfoBadge(unreadCount);
        }
    }
}
