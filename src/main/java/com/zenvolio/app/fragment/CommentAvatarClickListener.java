/*
 * Click handler bound to one comment's avatar: it opens the personal page for that comment's role
 * id, using the activity of the fragment it reaches through the adapter.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.garvarel.api.domain.Comment;
import com.zenvolio.app.util.CommonUtils;

final class CommentAvatarClickListener implements android.view.View.OnClickListener {

    final Comment comment;
    final CommentAdapter adapter;

    CommentAvatarClickListener(CommentAdapter commentAdapter, Comment comment1) {
        super();
        adapter = commentAdapter;
        comment = comment1;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.openPersonalPage(adapter.fragment.getActivity(), comment.getRoleId().longValue());
    }
}
