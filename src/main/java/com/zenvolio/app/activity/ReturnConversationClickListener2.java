/*
 * Returns the chosen conversation to the caller. It closes the dialog, puts the conversation as
 * JSON under "MessageConversation" along with the "obj" extra MyClubActivity was started with, and
 * finishes with RESULT_OK.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ReturnConversationClickListener2 implements View.OnClickListener {

	final MyClubActivity activity;
	final TextButtonsDialog dialog;
	final MessageConversation conversation;

	ReturnConversationClickListener2(MyClubActivity activity,
			TextButtonsDialog dialog, MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		// The incoming "obj" extra is passed back unchanged, so the caller gets its own share
		// payload along with the target.
		String shareInfo = activity.intent.getStringExtra("obj");
		Intent result = new Intent();
		result.putExtra("MessageConversation", JsonUtils.toJson(conversation));
		result.putExtra("obj", shareInfo);
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();

	}
}
