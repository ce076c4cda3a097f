package com.zenvolio.app.fragment;

import android.os.Message;

import com.zenvolio.app.listener.LocalMessageListener;
import com.zenvolio.app.database.bean.LocalMessageObj;

class UnreadCountListener implements LocalMessageListener {

	final MessageFragment fragment;

	UnreadCountListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLocalMessage(int what, LocalMessageObj msg) {
		int pos = fragment.indexOfChannel(msg.getCid());
		if (pos != -1) {
			Message message = new Message();
			message.what = 2;
			message.arg1 = what;
			message.arg2 = pos;
			message.obj = msg;
			fragment.handler.sendMessage(message);
		}
	}
}
