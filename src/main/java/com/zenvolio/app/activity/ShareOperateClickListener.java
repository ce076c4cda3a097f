/*
 * Shares an operate card into the chosen conversation. The JSON in the starting intent's "obj"
 * extra becomes an OperateShareMsg, whose title, description, image URL and link are copied into a
 * new OperateCard. That card goes in a MessageBody of type 11, which is sent through
 * ChatActivity.sendToConversation as the current user role. The activity then finishes with
 * RESULT_OK and shows a 已发送 (sent) toast.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.bean.OperateCard;
import com.zenvolio.app.bean.OperateShareMsg;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ShareOperateClickListener implements View.OnClickListener {

	final MyClubActivity activity;
	final TextButtonsDialog dialog;
	final MessageConversation conversation;

	ShareOperateClickListener(MyClubActivity activity,
			TextButtonsDialog dialog, MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Despite the variable name, this holds the JSON of the whole share message, not a bare
		// URL.
		String url = activity.intent.getStringExtra("obj");
		MessageBody msg = new MessageBody();
		OperateShareMsg o = JsonUtils.GsonParser.fromJson(url,
				OperateShareMsg.class);
		OperateCard operateCardString = new OperateCard();
		operateCardString.setTitle(o.getTitle());
		operateCardString.setDesc(o.getDesc());
		operateCardString.setImgUrl(o.getImgUrl());
		// The link is stored through setP.
		operateCardString.setP(o.getLink());
		// Aid is set to 2 for every card built here.
		operateCardString.setAid(2);
		msg.operateCardString = operateCardString;
		msg.type = 11;
		ChatActivity.sendToConversation(msg, conversation,
				AppApplication.getUserRole(activity.getBindIid()));
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		CommonUtils.showToast(activity.getApplicationContext(), "已发送");
	}
}
