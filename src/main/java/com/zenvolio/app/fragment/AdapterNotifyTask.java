package com.zenvolio.app.fragment;

class AdapterNotifyTask implements Runnable {

	final MessageFragment fragment;

	AdapterNotifyTask(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.adapter != null) {
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
