/*
 * Writes the group's current member list into the stored channel info on a background thread. It
 * copies the activity's members, drops the kick and add placeholder entries, and sets the cleaned
 * list on groupInfo. It then saves groupInfo as JSON under the current role and channel and
 * returns the cleaned list.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.database.manager.GroupChatManager;
import com.zenvolio.app.util.JsonUtils;

import java.util.ArrayList;

class SaveMembersTask extends AsyncTask<Object, Void, ArrayList<GroupChatMember>> {

    private final GroupChatSettingActivity activity;

    SaveMembersTask(GroupChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<GroupChatMember> doInBackground(Object... params) {
        ArrayList<GroupChatMember> tempMember = new ArrayList<>();
        // Working on a copy keeps the placeholders in the activity's own list.
        tempMember.addAll(activity.members);
        tempMember.remove(activity.kickPlaceholder);
        tempMember.remove(activity.addPlaceholder);
        activity.groupInfo.members = tempMember;
        GroupChatManager.saveOrUpdateGroupChannelInfo(AppApplication.getCurrentUserRole(activity.bindIid).getId(),
                activity.channelId, JsonUtils.toJson(activity.groupInfo));
        return tempMember;
    }
}
