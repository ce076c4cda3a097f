/*
 * Loads the saved detail of a group channel in the background, parses it into the activity's
 * groupResult and, when its code is 200, returns its members. On the UI thread the members are
 * split: the current role's own entry goes to currentMember, and everyone else is added to the
 * delete adapter.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.database.manager.GroupChatManager;
import com.zenvolio.app.util.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class MemberLoadTask extends AsyncTask {
    final GroupChatMemberDeleteActivity activity;

    MemberLoadTask(GroupChatMemberDeleteActivity activity) {
        this.activity = activity;
    }

    protected List<GroupChatMember> queryMembers(Void... params) {
        String detail = GroupChatManager.getGroupChannelDetail(AppApplication.getCurrentUserRole(this.activity.bindIid).getId().longValue(), this.activity.channelId);
        // groupResult is written on the background thread. RemoveMemberDataHandler later puts the
        // trimmed member list back into this same object before saving it.
        this.activity.groupResult = JsonUtils.fromJson(detail, MessageGroupCreateResult.class);
        // Any code other than 200 returns null, and the UI step then adds nothing.
        return this.activity.groupResult.code == 200?this.activity.groupResult.members:null;
    }

    protected void onMembersLoaded(List<GroupChatMember> members) {
        if(members != null) {
            ArrayList others = new ArrayList();
            Iterator iterator = members.iterator();

            while(iterator.hasNext()) {
                GroupChatMember member = (GroupChatMember)iterator.next();
                // Each member is matched against the current role id. For example, with role id 42
                // the member whose rid is 42 becomes currentMember, and all others are collected.
                if(member.rid != AppApplication.getCurrentUserRole(this.activity.bindIid).getId().longValue()) {
                    others.add(member);
                } else {
                    this.activity.currentMember = member;
                }
            }

            // Rows are added only after the split, so the viewer's own entry never reaches the
            // adapter from this task.
            this.activity.adapter.addAll(others);
            this.activity.adapter.notifyDataSetChanged();
        }

        super.onPostExecute(members);
    }

    protected Object doInBackground(Object[] params) {
        return this.queryMembers((Void[])params);
    }

    protected void onPostExecute(Object result) {
        this.onMembersLoaded((List)result);
    }
}
