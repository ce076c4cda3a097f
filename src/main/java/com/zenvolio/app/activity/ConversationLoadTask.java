/*
 * Loads the current user's conversations off the main thread, newest first, then appends them to
 * the chooser activity's list and asks it to build its list on the main thread.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;

import java.util.List;

class ConversationLoadTask extends AsyncTask {
    final ChooseConversationActivity chooseActivity;

    ConversationLoadTask(ChooseConversationActivity chooseActivity) {
        this.chooseActivity = chooseActivity;
    }

    protected List<MessageConversation> queryConversations(Object... params) {
        // Runs in doInBackground, so the database query never blocks the UI thread.
        return ConversationManager.getConversationListOrderByLatestTime(AppApplication.getCurrentUserRole(chooseActivity.bindIid).getId());
    }

    protected void onConversationsLoaded(List<MessageConversation> conversations) {
        super.onPostExecute(conversations);
        // The entries are added before initList is called, so initList sees the full set.
        chooseActivity.conversations.addAll(conversations);
        chooseActivity.initList();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.queryConversations(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.onConversationsLoaded((List<MessageConversation>) result);
    }
}
