/*
 * Applies an unread comment count to the event list's header and then updates the main screen's
 * badge.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.database.bean.ArticleCommentNotify;

class CommentNotifyRunnable implements Runnable {
    final EventFragment fragment;
    final long notifyCount;
    final ArticleCommentNotify notify;

    CommentNotifyRunnable(EventFragment fragment, long notifyCount, ArticleCommentNotify notify) {
        this.fragment = fragment;
        this.notifyCount = notifyCount;
        this.notify = notify;
    }

    @Override
    public void run() {
        // The header changes only for a positive count with a notice, while the fragment is added
        // and its header exists; the empty view is then hidden and detached from the list so it
        // cannot cover the notice.
        if(this.notifyCount > 0L && this.notify != null && this.fragment.isAdded() && this.fragment.headerView != null) {
            this.fragment.headerView.setNotifyCount(this.notifyCount);
            this.fragment.headerView.setNotifyIcon(this.notify.getSenderImg());
            this.fragment.headerView.setllCommentNofityVisible(true);
            if(this.fragment.emptyView != null) {
                this.fragment.emptyView.setVisibility(View.GONE);
                this.fragment.listView.getRefreshableView().setEmptyView(null);
            }
        }

        // The badge update runs for any count, including zero, whenever the host activity is the
        // main activity.
        if(this.fragment.getActivity() != null && this.fragment.getActivity() instanceof MainActivity) {
            ((MainActivity)this.fragment.getActivity()).updateInfoBadge(this.notifyCount);
        }

    }
}
