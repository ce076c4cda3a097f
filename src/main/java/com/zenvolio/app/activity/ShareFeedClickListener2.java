/*
 * Sends a shared feed into the chosen conversation on confirm. feedJson is parsed into a Feed,
 * carried in a MessageBody of type 7, and sent through ChatActivity.sendToConversation as the
 * current user role. MyClubActivity then finishes with RESULT_OK and a 已发送 (sent) toast appears.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.view.View;

import com.garvarel.api.domain.Feed;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ShareFeedClickListener2 implements View.OnClickListener {

	final MyClubActivity activity;
	final TextButtonsDialog dialog;
	final String feedJson;
	final MessageConversation conversation;

	ShareFeedClickListener2(MyClubActivity activity,
			TextButtonsDialog dialog, String feedJson,
			MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.feedJson = feedJson;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageBody msg = new MessageBody();
		// Uses the shared GsonParser, so the JSON must match Feed's fields to be read back.
		msg.feedString = JsonUtils.GsonParser.fromJson(feedJson, Feed.class);
		msg.type = 7;
		ChatActivity.sendToConversation(msg, conversation,
				AppApplication.getUserRole(activity.getBindIid()));
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		// Application context is used since the activity is already finishing.
		CommonUtils.showToast(activity.getApplicationContext(), "已发送");
	}
}
