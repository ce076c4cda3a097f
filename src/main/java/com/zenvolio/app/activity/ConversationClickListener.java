/*
 * Opens a chat with the scanned role through a stored conversation. It builds a P2P channel id
 * from both sides' user and role ids and saves a MessageConversation record. It then starts
 * ChatActivity with from=2 and the conversation serialized as JSON, and finishes the scan screen.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.util.JsonUtils;

class ConversationClickListener implements View.OnClickListener {

	final ScanRoleInfoActivity activity;

	ConversationClickListener(ScanRoleInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// interestId holds what getRoleIdByInterestId returns for the scanned interest. The same
		// value feeds the channel id and the conversation's roleId, so both refer to one id.
		long interestId = AppApplication.getRoleIdByInterestId(activity.scanInfo.getInterestId()
				.longValue());
		String channelId = ChatActivity.buildP2PChannelIdForRoles(activity.scanInfo.getUid()
				.longValue(), activity.scanInfo.getId().longValue(),
				AppApplication.getLoginUserId()
				.longValue(), interestId);

		MessageConversation conversation = new MessageConversation();
		conversation.setChannelId(channelId);
		conversation.setRoleId(interestId);
		conversation.setReceiveRoleId(AppApplication.getUserRole(activity.bindIid)
				.getId());
		conversation.setAvatar(activity.scanInfo.getImgPath());
		conversation.setName(activity.scanInfo.getNickname());
		conversation.setType(1);
		conversation.setLatestMsgTime(System.currentTimeMillis());
		conversation.setLabel(activity.scanInfo.getLabel());
		ConversationManager.saveConversation(conversation);

		Intent intent = new Intent(activity, ChatActivity.class);
		intent.putExtra("from", 2);
		// type is read back from the conversation, so it always equals the 1 set above.
		intent.putExtra("type", conversation.getType());
		intent.putExtra("obj", JsonUtils.toJson(conversation));
		activity.startActivity(intent);
		activity.finish();

	}
}
