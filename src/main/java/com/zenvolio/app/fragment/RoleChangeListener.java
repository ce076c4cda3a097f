package com.zenvolio.app.fragment;

import com.zenvolio.app.app.AppApplication;

class RoleChangeListener implements com.zenvolio.app.listener.RoleChangeListener {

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
