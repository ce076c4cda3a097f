package com.zenvolio.app.fragment;

import android.os.Handler;
import android.os.Message;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.util.LogHelper;

class MessageHandler extends Handler {

	final MessageFragment fragment;

	MessageHandler(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1:
				fragment.handleMessage((MessageObj) msg.obj);
				break;
			case 2:
				LocalMessageObj obj = (LocalMessageObj) msg.obj;
				MessageConversation conversation = ConversationManager.getConversationByChannelId(obj.getMyRoleId(), obj.getCid());
				switch (msg.arg1) {
					case 10001:
					case 10002:
					case 10004:
						if (conversation != null) {
							try {
								fragment.conversations.get(msg.arg2).setExistInChannelStatus(conversation.getExistInChannelStatus());
								fragment.conversations.get(msg.arg2).setAvatar(conversation.getAvatar());
								fragment.adapter.notifyDataSetChanged();
							} catch (Exception e) {
								LogHelper.log(MessageFragment.class.getSimpleName(), "KICK_FROM_GROUP");
							}
						}
						break;
					case 10003:
						if (conversation != null) {
							try {
								fragment.conversations.get(msg.arg2).setName(conversation.getName());
								fragment.adapter.notifyDataSetChanged();
							} catch (Exception e) {
								LogHelper.log(MessageFragment.class.getSimpleName(), "MODIFIED_GROUP_NAME");
							}

						}
						break;

					case 50002:
						if (conversation != null) {
							try {
								fragment.conversations.get(msg.arg2).setLatestMsgDesc(conversation.getLatestMsgDesc());
								fragment.conversations.get(msg.arg2).setLatestMsgTime(conversation.getLatestMsgTime());
								fragment.conversations.get(msg.arg2).setIsMentioned(true);
								fragment.moveToTop(conversation);
							} catch (Exception e) {
								LogHelper.log(MessageFragment.class.getSimpleName(), "LIVE_MSG_NOTIFY");
							}
						}
						break;
				}
				break;
			case 3:
				MessageConversation c = (MessageConversation) msg.obj;
				if (c != null) {
					fragment.moveToTop(c);
				}
				break;
		}
	}
}
