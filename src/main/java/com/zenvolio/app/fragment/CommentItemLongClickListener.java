/*
 * Opens an action dialog when a comment row is long-pressed. Each action listener gets this
 * listener, which gives it the fragment, plus the comment and the dialog so it can dismiss it.
 * Reply and copy are always offered; delete is offered only when the comment's role id equals the
 * current user's role id.
 */
package com.zenvolio.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.Comment;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class CommentItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final VideoCommentListFragment fragment;

    CommentItemLongClickListener(VideoCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is shifted by one because the list places a header row at position 0.
        final Comment comment = fragment.comments.get(position-1);
        ListDialogBuilder dialog = new ListDialogBuilder().show(fragment.getActivity());
        dialog.addItem("回复", new ReplyClickListener(this, comment,
                dialog));
        dialog.addItem("复制", new CopyClickListener(this, comment,
                dialog));
        if(comment.getRoleId().longValue() == AppApplication.getCurrentUserRole(fragment.activity.getBindIid())
                .getId().longValue()){
            dialog.addItem("删除", new DeleteClickListener(this, comment,
                    dialog));
        }
        return true;
    }
}
