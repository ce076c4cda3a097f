/*
 * Long-press handler for the detail list that opens an option dialog for a comment row, choosing
 * its items by whether the current user wrote the comment.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.FeedComment;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.FeedDetail;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class CommentLongClickListener implements AdapterView.OnItemLongClickListener {

    final FeedDetailActivity activity;

    CommentLongClickListener(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        FeedDetail feedDetail = (FeedDetail) parent.getItemAtPosition(position);
        final FeedComment comment = feedDetail.getFeedComment();
        if (comment == null) {
            // Rows without a comment return false, so the long press is not consumed and no dialog
            // opens.
            return false;
        }
        ListDialogBuilder dialog = new ListDialogBuilder().show(activity);
        // Others' comments get Reply then Copy; the user's own comments get Copy then Delete, so
        // Reply and Delete never appear together.
        if (comment.getSenderId().longValue() != AppApplication.getUserRole(activity.bindIid).getId().longValue()) {
            dialog.addItem("回复", new ReplyClickListener(this, dialog, comment));
        }
        dialog.addItem("复制", new CopyCommentClickListener(this, comment, dialog));
        if (comment.getSenderId().longValue() == AppApplication.getUserRole(activity.bindIid).getId().longValue()) {
            dialog.addItem("删除", new DeleteCommentClickListener(this, comment, dialog));
        }
        return true;
    }

}
