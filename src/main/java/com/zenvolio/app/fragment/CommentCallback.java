/*
 * Contract through which a listener is told which Comment was selected.
 */
package com.zenvolio.app.fragment;

import com.garvarel.api.domain.Comment;

public interface CommentCallback {

    public abstract void onCommentSelected(Comment comment);
}
