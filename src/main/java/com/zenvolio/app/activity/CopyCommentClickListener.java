/*
 * Copy item of the comment option dialog: it copies the comment's content to the clipboard,
 * passing the has_copy_comment string text along, then dismisses the option dialog.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.FeedComment;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app880.R;

class CopyCommentClickListener implements View.OnClickListener {

    final CommentLongClickListener parent;
    final FeedComment comment;
    final ListDialogBuilder dialog;

    CopyCommentClickListener(CommentLongClickListener parent, FeedComment comment, ListDialogBuilder dialog) {
        this.parent = parent;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is copied as stored, without the EmojiUtils conversion that
        // CopyTextClickListener2 applies.
        CommonUtils.copyToClipboard(comment.getContent(), AppApplication.getContext().getString(R.string.has_copy_comment));
        dialog.dismiss();
    }
}
