package com.zenvolio.app.fragment;

class AdapterRefreshTask implements Runnable {

	final MessageFragment fragment;

	AdapterRefreshTask(MessageFragment fragment) {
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
