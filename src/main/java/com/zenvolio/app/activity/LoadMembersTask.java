/*
 * Loads a group's member list off the main thread from GroupChatManager. The lookup is keyed by
 * the current role for the activity's bindIid and by its channelId. The result then fills the
 * activity's adapter and sets the title with the member count.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.database.manager.GroupChatManager;
import com.zenvolio.app.util.JsonUtils;

import java.util.List;

class LoadMembersTask extends AsyncTask<Void,Void,List<GroupChatMember>> {

    final GroupMembersActivity activity;

    LoadMembersTask(GroupMembersActivity activity){
        this.activity = activity;
    }

    @Override
    protected List<GroupChatMember> doInBackground(Void... params) {
        String json = GroupChatManager.getGroupChannelDetail(
                AppApplication.getCurrentUserRole(activity.bindIid).getId(),
                activity.channelId);
        // The parsed result is also kept on the activity as createResult. Only a non-null result
        // with code 200 yields its members; anything else yields null.
        activity.createResult = JsonUtils.fromJson(json,
                MessageGroupCreateResult.class);

		return activity.createResult != null && activity.createResult.code == 200 ? activity.createResult.members
                : null;
    }

    @Override
    protected void onPostExecute(List<GroupChatMember> list) {
        // A null list sets a zero-count title. Otherwise the members are appended to the adapter,
        // so 12 members give a title showing 12.
        if(list != null) {
            activity.adapter.addAll(list);
            activity.adapter.notifyDataSetChanged();
            activity.setNavigationTitle("详情（" + list.size() + "人）");
        }else {
            activity.setNavigationTitle("详情（0 人）");
        }
        super.onPostExecute(list);
    }
}
