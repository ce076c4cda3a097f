/*
 * Confirm button of a delete dialog built with the activity itself: it dismisses the dialog and
 * asks the activity to delete the given comment by id, as ConfirmDeleteClickListener does.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.FeedComment;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteActivityCommentListener implements View.OnClickListener {

    final FeedDetailActivity activity;
    final TextButtonsDialog dialog;
    final FeedComment comment;

    DeleteActivityCommentListener(FeedDetailActivity activity, TextButtonsDialog dialog, FeedComment comment) {
        this.activity = activity;
        this.dialog = dialog;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.deleteComment(comment.getCommentId());
    }
}
