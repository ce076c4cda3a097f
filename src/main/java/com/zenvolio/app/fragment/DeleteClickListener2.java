package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class DeleteClickListener2 implements View.OnClickListener {

	final MessageFragment fragment;
	final ListDialogBuilder dialog;
	final MessageConversation conversation;

	DeleteClickListener2(MessageFragment fragment, ListDialogBuilder dialog, MessageConversation conversation) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		fragment.deleteConversation(conversation);
	}
}
