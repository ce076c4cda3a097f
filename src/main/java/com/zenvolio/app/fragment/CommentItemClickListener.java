package com.zenvolio.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.Comment;

/**
 * Position minus 1 makes up for the pull-to-refresh header row at position 0.
 */
class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final VideoCommentListFragment fragment;

    CommentItemClickListener(VideoCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position minus 1: the list view puts its header at position 0. The load-more footer
        // after the last comment is not a comment.
        if (position - 1 >= fragment.comments.size()) {
            return;
        }
        Comment comment = fragment.comments.get(position-1);
        fragment.notifyCommentSelected(comment);
    }
}
