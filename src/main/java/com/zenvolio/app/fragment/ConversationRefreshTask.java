package com.zenvolio.app.fragment;

class ConversationRefreshTask implements Runnable {

	final MessageFragment fragment;

	ConversationRefreshTask(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.adapter != null) {
			fragment.adapter.notifyDataSetChanged();
		}
		fragment.notifyUnreadCount();
	}
}
