package com.zenvolio.app.fragment;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.listener.RoleSwitchListener;

class RoleChangeListener implements RoleSwitchListener {

	final MessageFragment fragment;

	RoleChangeListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRoleChanged(long rid) {
		if (rid == AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId()) {
			fragment.loadConversations();
		}
	}
}
