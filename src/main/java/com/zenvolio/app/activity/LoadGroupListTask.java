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


    protected ArrayList<GroupChatListItem> loadGroups(Object... params) {
        // The groups are read into a new list here; the shared list is replaced on the main thread
        // before the adapter is notified.
        ArrayList<GroupChatListItem> result = new ArrayList<>();
        List<GroupChatListItem> list = GroupListManager.getGroupList(AppApplication.getCurrentUserRole(activity.bindIid).getId());
        if (list != null) {
            result.addAll(list);
        }
        // Returns the loaded groups for the view update.
        return result;
    }

    /**
     * Refreshes the list and the empty view on the main thread.
     */
    protected void onGroupsLoaded(List<GroupChatListItem> data) {
        activity.conversations.clear();
        activity.conversations.addAll(data);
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
        onGroupsLoaded((List<GroupChatListItem>)o);
    }
}
