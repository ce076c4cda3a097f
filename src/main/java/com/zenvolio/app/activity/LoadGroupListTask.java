package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.GroupListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the saved group list for the current role from the database.
 */
class LoadGroupListTask extends AsyncTask {

    final GroupChatListActivity activity;

    LoadGroupListTask(GroupChatListActivity activity){
        this.activity = activity;
    }


    protected ArrayList<MessageConversation> loadGroups(Object... params) {
        // The shared list is cleared and filled from the background thread before the adapter is
        // notified.
        activity.conversations.clear();
        List<GroupChatListItem> list = GroupListManager.getGroupList(AppApplication.getCurrentUserRole(activity.bindIid).getId());
        if (list != null) {
            activity.conversations.addAll(list);
        }
        // Always returns null; the view update uses the shared list instead.
        return null;
    }

    /**
     * Refreshes the list and the empty view on the main thread.
     */
    protected void onGroupsLoaded(List<MessageConversation> data) {
        activity.adapter.notifyDataSetChanged();
        activity.updateEmptyView();
        super.onPostExecute(data);
    }



    @Override
    protected Object doInBackground(Object[] params) {
        return loadGroups(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onGroupsLoaded((List<MessageConversation>)o);
    }
}
