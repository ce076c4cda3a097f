/*
 * Sends a video into the chosen conversation on confirm. It fills a MessageBody of type 4 with the
 * thumbnail URL, video URL and length from the starting intent and sends it through
 * ChatActivity.sendToConversation as the current user role. It then finishes with RESULT_OK and
 * shows a 已发送 (sent) toast.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ShareVideoClickListener implements View.OnClickListener {

	final MyClubActivity activity;
	final TextButtonsDialog dialog;
	final MessageConversation conversation;

	ShareVideoClickListener(MyClubActivity activity,
			TextButtonsDialog dialog, MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageBody msg = new MessageBody();
		// The thumbnail is read from the same "iamgeUrl" key that ShareImageClickListener uses.
		msg.videoImageUrl = activity.intent.getStringExtra("iamgeUrl");
		msg.videoUrl = activity.intent.getStringExtra("video_url");
		// The length arrives as a long and is narrowed to int; a missing extra gives 0.
		msg.videoLength = (int) activity.intent.getLongExtra(
				"video_length", 0);
		msg.type = 4;
		ChatActivity.sendToConversation(msg, conversation,
				AppApplication.getUserRole(activity.getBindIid()));
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		CommonUtils.showToast(activity.getApplicationContext(), "已发送");
	}
}
