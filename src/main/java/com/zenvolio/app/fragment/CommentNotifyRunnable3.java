package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app880.R;

/**
 * Posted to the main thread to show the unread comment banner and refresh the MainActivity badge.
 */
class CommentNotifyRunnable3 implements Runnable {
    final ArticleCommentNotifyFragment owner;
    final long notifyTime;
    final ArticleCommentNotify notify;

    CommentNotifyRunnable3(ArticleCommentNotifyFragment owner, long notifyTime, ArticleCommentNotify notify) {
        this.owner = owner;
        this.notifyTime = notifyTime;
        this.notify = notify;
    }

    @Override
    public void run() {
        // The banner is shown only for a positive count, a non-null notify and a view that has
        // already been created.
        if (notifyTime > 0 && notify != null && owner.commentNotifyLayout != null) {
            owner.messageCountView.setText(String.format(owner.getActivity().getString(R.string.new_comment_alert), notifyTime));
            owner.loadSenderAvatar(notify.getSenderImg());
            owner.commentNotifyLayout.setVisibility(View.VISIBLE);
        }
        // The badge update runs even when the banner is skipped, so a zero count can clear it.
        if (owner.getActivity() != null && owner.getActivity() instanceof MainActivity) {
            ((MainActivity) owner.getActivity()).updateInfoBadge(notifyTime);
        }
    }
}
