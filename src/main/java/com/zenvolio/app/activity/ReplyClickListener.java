/*
 * Reply item of the comment option dialog: it switches the bottom bar from the action panel to the
 * input area, records the comment's sender as the reply target and opens the keyboard after a
 * delay.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.FeedComment;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app880.R;

class ReplyClickListener implements View.OnClickListener {

    final CommentLongClickListener parent;

    final ListDialogBuilder dialog;
    final FeedComment comment;

    ReplyClickListener(CommentLongClickListener parent, ListDialogBuilder dialog, final FeedComment comment) {
        this.parent = parent;
        this.dialog = dialog;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        parent.activity.findViewById(R.id.llForwardCheck).setVisibility(View.VISIBLE);
        parent.activity.findViewById(R.id.actionPanel).setVisibility(View.GONE);

        // replyToName is what CommentResponseListener later copies onto the sent reply comment.
        parent.activity.replyingToComment = true;
        parent.activity.replyToId = comment.getSenderId();
        parent.activity.replyToName = comment.getSenderName();
        parent.activity.commentEdit.requestFocus();
        parent.activity.commentEdit.setHint("回复" + comment.getSenderName() + ":");

        // The soft keyboard is shown 300 ms later by ShowInputRunnable on the activity's handler,
        // after focus has moved to the input.
        parent.activity.handler.postDelayed(new ShowInputRunnable(this), 300);
    }

}
