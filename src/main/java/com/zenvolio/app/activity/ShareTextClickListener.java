/*
 * Sends text into the chosen conversation on confirm. It puts the starting intent's "url" extra
 * into a MessageBody of type 1 and sends it through ChatActivity.sendToConversation as the current
 * user role, then finishes with RESULT_OK and a 已发送 (sent) toast.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ShareTextClickListener implements View.OnClickListener {

	final MyClubActivity activity;
	final TextButtonsDialog dialog;
	final MessageConversation conversation;

	ShareTextClickListener(MyClubActivity activity,
			TextButtonsDialog dialog, MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageBody msg = new MessageBody();
		// The text body is taken from the "url" extra of the launching intent, not from typed
		// input.
		msg.text = activity.intent.getStringExtra("url");
		msg.type = 1;
		ChatActivity.sendToConversation(msg, conversation,
				AppApplication.getUserRole(activity.getBindIid()));
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		CommonUtils.showToast(activity.getApplicationContext(), "已发送");
	}
}
