/*
 * Handles the result of ensuring a role after a tag tap. Status 0 updates the comment activity's
 * back view, broadcasts a world join and rebinds the comment rows; any other status does nothing.
 */
package com.zenvolio.app.activity.outdoors;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.RoleCallback;

import java.util.List;

class UserRolesCallbackImpl implements RoleCallback {
	final TagClickListener outer;

	UserRolesCallbackImpl(TagClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onResult(int status, List<UserRole> userRoles) {
		if (status == 0) {
			outer.outer.activity.setBackRedView();
			FeedUpdateBroadcasts.sendJoinWorld();
			outer.outer.activity.adapter.notifyDataSetChanged();
		}
	}
}
