/*
 * Action for the long-press dialog's reply item: it reports the comment as selected through the
 * list fragment, which forwards it to a CommentCallback activity, then dismisses the dialog.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.garvarel.api.domain.Comment;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class ReplyClickListener implements View.OnClickListener {
    final CommentItemLongClickListener parent;
    final Comment comment;
    final ListDialogBuilder dialog;

    ReplyClickListener(CommentItemLongClickListener parent, Comment comment, ListDialogBuilder dialog) {
        this.parent = parent;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.notifyCommentSelected(comment);
        dialog.dismiss();
    }
}
