/*
 * Handles the group list query reply. The progress indicator is dismissed on every reply. On
 * success the activity's conversation list is rebuilt from the server groups and mirrored into
 * GroupListManager under the current role's id. A failed reply leaves both the list and the cache
 * as they were.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.RoleGroup;
import com.garvarel.api.response.RoleGroupQueryResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.manager.GroupListManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.JsonUtils;

import java.util.List;

class GroupQueryResponseListener extends MyResponseListener {

    final GroupChatListActivity activity;

    GroupQueryResponseListener(GroupChatListActivity activity,Context context){
        super(context);
        this.activity = activity;
    }

    public void handleQueryResponse(RoleGroupQueryResponse response) {
        super.onResponse(response);
        activity.dismissProgress();
        if(response.isSuccess()){
            activity.conversations.clear();
            List<RoleGroup> groups = response.getGroups();
            // A null or empty group list still leaves the screen list cleared by the step above,
            // and the stored list for the role is deleted rather than saved.
            if(groups!=null&&groups.size()>0){
                for(RoleGroup group:groups){
                    // Each RoleGroup is converted by serialising it to JSON and reading that back
                    // as a GroupChatListItem, so fields carry over where their JSON names match.
                    String json = JsonUtils.toJson(group);
                    GroupChatListItem item = JsonUtils.GsonParser.fromJson(json, GroupChatListItem.class);
                    activity.conversations.add(item);
                }
                activity.adapter.notifyDataSetChanged();
                GroupListManager.saveGroupList(activity.conversations, AppApplication.getCurrentUserRole(activity.bindIid).getId());
            }else{
                activity.adapter.notifyDataSetChanged();
                GroupListManager.deleteGroupListByRoleId(AppApplication.getCurrentUserRole(activity.bindIid).getId());
            }
        }
    }


    @Override
    public void onResponse(Object response) {
        handleQueryResponse((RoleGroupQueryResponse)response);
    }
}
