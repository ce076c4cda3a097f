package com.zenvolio.app.fragment;

import com.zenvolio.app.listener.ConversationChangeListener;

class ChatSettingListener implements ConversationChangeListener {

	final MessageFragment fragment;

	ChatSettingListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConversationChanged() {
		fragment.loadConversations();
	}
}
