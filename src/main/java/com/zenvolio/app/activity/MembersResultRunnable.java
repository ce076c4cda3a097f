/*
 * Applies group channel JSON to the member list activity. On code 200 it replaces members with the
 * result's members, puts allMember first, calls removeSelf and notifies searchAdapter. When
 * refresh is true, the JSON is also stored under roleId and the result id. A null JSON or any
 * other code leaves the list unchanged.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.database.manager.GroupChatManager;
import com.zenvolio.app.util.JsonUtils;

class MembersResultRunnable implements Runnable {

    private final GroupChatMemberListActivity activity;

    private final String json;

    private final boolean refresh;

    MembersResultRunnable(GroupChatMemberListActivity activity, String json, boolean refresh) {
        this.activity = activity;
        this.json = json;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        if (json != null) {
            MessageGroupCreateResult result = JsonUtils.GsonParser.fromJson(json, MessageGroupCreateResult.class);
            if (result.code == 200) {
                activity.members.clear();
                activity.members.addAll(result.members);
                // allMember is added after addAll, so it ends up at index 0 ahead of the server
                // members.
                activity.members.add(0, activity.allMember);
                activity.removeSelf();
                if (activity.searchAdapter != null) {
                    activity.searchAdapter.notifyDataSetChanged();
                }
                if (refresh) {
                    GroupChatManager.saveOrUpdateGroupChannelInfo(activity.roleId, result.id, json);
                }
            }
        }
    }
}
