/*
 * Delete item of the comment option dialog: instead of deleting at once, it opens a confirmation
 * dialog whose cancel and confirm buttons are handled by CancelDeleteClickListener and
 * ConfirmDeleteClickListener, which reach the comment through this object.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.FeedComment;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteCommentClickListener implements View.OnClickListener {

    final CommentLongClickListener parent;
    final FeedComment comment;
    final ListDialogBuilder dialog;

    DeleteCommentClickListener(CommentLongClickListener parent, FeedComment comment, ListDialogBuilder dialog) {
        this.parent = parent;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TextButtonsDialog confirmDialog = new TextButtonsDialog().show(parent.activity);
        confirmDialog.setTitleText("删除此评论？");
        confirmDialog.addTextButton("取消", new CancelDeleteClickListener(this, confirmDialog));
        confirmDialog.addTextButton("确定", new ConfirmDeleteClickListener(this, confirmDialog));
        // The option list is dismissed only after the confirmation dialog has been built.
        dialog.dismiss();
    }
}
