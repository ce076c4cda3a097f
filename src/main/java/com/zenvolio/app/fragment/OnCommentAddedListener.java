/*
 * Host activities implement this callback to receive a comment that was just posted successfully.
 */
package com.zenvolio.app.fragment;

import com.garvarel.api.domain.Comment;

public interface OnCommentAddedListener {
    void onCommentAdded(Comment comment);
}
