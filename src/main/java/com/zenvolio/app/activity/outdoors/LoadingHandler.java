/*
 * Shows the comment activity's emoji panel for any message it receives, whatever the message's
 * contents.
 */
package com.zenvolio.app.activity.outdoors;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class LoadingHandler extends Handler {
	final OutDoorCommentActivity activity;

	LoadingHandler(OutDoorCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.emojiPanel.setVisibility(View.VISIBLE);
	}
}
