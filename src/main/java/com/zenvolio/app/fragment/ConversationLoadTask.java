package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;

import java.util.List;

class ConversationLoadTask extends AsyncTask<Object, Void, List<MessageConversation>> {

	final MessageFragment fragment;

	ConversationLoadTask(MessageFragment fragment) {
		this.fragment = fragment;
	}

	protected List<MessageConversation> queryConversations(Object... objects) {
		return ConversationManager.getConversationListOrderByTopOrder(AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId());
	}

	protected void handleResult(List<MessageConversation> list) {
		super.onPostExecute(list);
		fragment.updateEmptyView();

		if (list != null) {
			if (fragment.conversations != null) {
				fragment.conversations.clear();
				fragment.conversations.addAll(list);
			}
			fragment.notifyUnreadCount();

			if (fragment.adapter != null) {
				fragment.adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected List<MessageConversation> doInBackground(Object[] objects) {
		return queryConversations(objects);
	}

	@Override
	protected void onPostExecute(List<MessageConversation> result) {
		handleResult(result);
	}
}
