/*
 * Sends a shared card into the chosen conversation when the confirm button of MyClubActivity's
 * dialog is clicked. It parses cardJson into a CommonCard and wraps it in a MessageBody of type
 * 12. It then sends it through ChatActivity.sendToConversation as the current user role, finishes
 * with RESULT_OK and shows a 已发送 (sent) toast.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ShareCardClickListener implements View.OnClickListener {

	final MyClubActivity activity;
	final TextButtonsDialog dialog;
	final String cardJson;
	final MessageConversation conversation;

	ShareCardClickListener(MyClubActivity activity,
			TextButtonsDialog dialog, String cardJson,
			MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.cardJson = cardJson;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageBody msg = new MessageBody();
		msg.cardString = JsonUtils.GsonParser.fromJson(cardJson, CommonCard.class);
		msg.type = 12;
		ChatActivity.sendToConversation(msg, conversation,
				AppApplication.getUserRole(activity.getBindIid()));
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		// The toast uses the application context because the activity has already been asked to
		// finish.
		CommonUtils.showToast(activity.getApplicationContext(), "已发送");
	}
}
