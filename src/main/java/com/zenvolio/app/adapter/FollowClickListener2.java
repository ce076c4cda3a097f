/*
 * When the follow badge is tapped, asks RoleCreator to ensure a role for the event's interest id,
 * handing the tapped view on to FollowResultCallback.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.garvarel.api.domain.ActivityInfo;
import com.zenvolio.app.util.RoleCreator;

class FollowClickListener2 implements View.OnClickListener {

	final EventAdapter adapter;
	final ActivityInfo info;

	FollowClickListener2(EventAdapter adapter, ActivityInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	public void onClick(View view) {
		RoleCreator.ensureRole(adapter.activity, info.getIid(), new FollowResultCallback( this, view));
	}
}
