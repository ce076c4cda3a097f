/*
 * Confirm button of the delete-comment dialog: dismisses it, then asks the activity to delete the
 * comment, reaching the activity through the long-click listener that started the chain.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmDeleteClickListener implements View.OnClickListener {

    final DeleteCommentClickListener parent;
    final TextButtonsDialog dialog;

    ConfirmDeleteClickListener(DeleteCommentClickListener parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        parent.parent.activity.deleteComment(parent.comment.getCommentId());
    }
}
