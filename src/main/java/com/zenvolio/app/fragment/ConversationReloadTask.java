package com.zenvolio.app.fragment;

class ConversationReloadTask implements Runnable {

	final ConversationsDeletedListener listener;

	ConversationReloadTask(ConversationsDeletedListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.loadConversations();
	}
}
