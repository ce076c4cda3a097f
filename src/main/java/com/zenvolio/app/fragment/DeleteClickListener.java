/*
 * Action for the long-press dialog's delete item. It opens a confirmation dialog titled with a
 * delete question, with cancel and confirm buttons whose listeners get this listener and the new
 * dialog. It then dismisses the action dialog. It sends no request itself.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.garvarel.api.domain.Comment;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteClickListener implements View.OnClickListener {
    final CommentItemLongClickListener parent;
    final Comment comment;
    final ListDialogBuilder dialog;

    DeleteClickListener(CommentItemLongClickListener parent, Comment comment, ListDialogBuilder dialog) {
        this.parent = parent;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TextButtonsDialog textDialog = new TextButtonsDialog()
                .show(parent.fragment.getActivity());
        textDialog.setTitleText("删除此评论？");
        textDialog.addTextButton("取消", new CancelClickListener2(this,
                textDialog));
        textDialog.addTextButton("确定", new ConfirmClickListener(this, textDialog));
        dialog.dismiss();
    }
}
