/*
 * Action for the long-press dialog's copy item: it puts the comment's text on the clipboard
 * through CommonUtils, passing the has_copy_comment string resource, then dismisses the dialog.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.garvarel.api.domain.Comment;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class CopyClickListener implements View.OnClickListener {
    final CommentItemLongClickListener parent;
    final Comment comment;
    final ListDialogBuilder dialog;

    CopyClickListener(CommentItemLongClickListener parent, Comment comment, ListDialogBuilder dialog) {
        this.parent = parent;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.copyToClipboard(comment.getComment(),
                AppApplication.getAppContext().getString(R.string.has_copy_comment));
        dialog.dismiss();
    }
}
