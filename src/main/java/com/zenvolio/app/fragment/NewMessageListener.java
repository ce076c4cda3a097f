package com.zenvolio.app.fragment;

import android.os.Message;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.listener.MessageCallback;

class NewMessageListener implements MessageCallback {

	final MessageFragment fragment;

	NewMessageListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(MessageObj obj, long roleId) {
		if (AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId() == roleId) {
			if (obj != null) {
				Message msg = new Message();
				msg.obj = obj;
				msg.what = 1;
				fragment.handler.sendMessage(msg);
			}
		}
	}
}
