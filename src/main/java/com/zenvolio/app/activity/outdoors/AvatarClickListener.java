/*
 * Opens the commenter's personal page when a comment avatar is tapped, using the role id of the
 * comment bound at construction.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.garvarel.api.domain.Comment;
import com.zenvolio.app.util.CommonUtils;

class AvatarClickListener implements View.OnClickListener {
	final CommentAdapter outer;
	final Comment comment;

	AvatarClickListener(CommentAdapter outer, Comment comment) {
		this.outer = outer;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		// No page opens when the company interest id of the comment activity equals 1000.
		if (CommonUtils.getCompanyInterestId(outer.activity) != 1000L) {
			CommonUtils.openPersonalPage(outer.activity, comment.getRoleId().longValue());
		}
	}
}
