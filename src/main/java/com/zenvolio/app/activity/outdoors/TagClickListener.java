/*
 * When a world tag is tapped, asks RoleCreator to ensure a role for the comment's interest id, and
 * UserRolesCallbackImpl handles the result.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.garvarel.api.domain.Comment;
import com.zenvolio.app.util.RoleCreator;

class TagClickListener implements View.OnClickListener {
	final CommentAdapter outer;
	final Comment comment;

	TagClickListener(CommentAdapter outer, Comment comment) {
		this.outer = outer;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		RoleCreator.ensureRole(outer.activity, comment.getIid().longValue(),
				new UserRolesCallbackImpl(this));
	}
}
