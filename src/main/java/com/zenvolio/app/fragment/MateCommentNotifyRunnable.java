/*
 * Applies an unread comment-notification count to the mate list screen, on the handler that
 * onCommentNotifyChanged posts to. The count is read from the database before posting, so this
 * only updates views and the activity badge.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.database.bean.ArticleCommentNotify;

class MateCommentNotifyRunnable implements Runnable {
    final MateListFragment fragment;
    final long count;
    final ArticleCommentNotify data;

    MateCommentNotifyRunnable(MateListFragment mateListFragment, long unreadCount, ArticleCommentNotify articleCommentNotify) {
        fragment = mateListFragment;
        count = unreadCount;
        data = articleCommentNotify;
    }

    @Override
    public void run() {
        // The header row is shown only for a positive count with a notification record while the
        // fragment is attached.
        if (count > 0 && data != null && fragment.isAdded()) {
            if (fragment.bannerHeaderView != null) {
                fragment.bannerHeaderView.setNotifyCount(count);
                fragment.bannerHeaderView.setNotifyIcon(data.getSenderImg());
                fragment.bannerHeaderView.setllCommentNofityVisible(true);
                if (fragment.emptyView != null) {
                    // The list's empty view considers only the data adapter, not headers, so
                    // clearing it keeps the header with the notification row from being hidden
                    // behind the placeholder.
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.listView.getRefreshableView().setEmptyView(null);
                }
            }
        }

        // The badge is updated whatever the count, zero included, whenever the host is a
        // MainActivity.
        if (fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).updateInfoBadge(count);
        }
    }
}
