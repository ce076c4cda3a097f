/*
 * Hides the comment-notification banner of its ArticleCommentNotifyFragment when clicked; GONE
 * also frees the banner's layout space, and nothing in this listener shows it again.
 */
package com.zenvolio.app.fragment;

import android.view.View;

class CommentNotifyCloseListener implements View.OnClickListener {
    final ArticleCommentNotifyFragment owner;

    CommentNotifyCloseListener(ArticleCommentNotifyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.commentNotifyLayout.setVisibility(View.GONE);
    }
}
