package com.zenvolio.app.fragment;

import com.zenvolio.app.database.manager.ConversationListener;

class ConversationsDeletedListener implements ConversationListener {

	final MessageFragment fragment;

	ConversationsDeletedListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConversationsDeleted() {
		fragment.handler.post(new ConversationReloadTask(this));
	}
}
