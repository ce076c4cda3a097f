/*
 * Handles the reply to a saved-group lookup for the channel open in the group chat settings
 * activity. It stores whether the conversation is saved and sets the save-to-contacts switch to
 * match. Only a successful reply whose group cid equals the activity's channelId counts as saved.
 * A failed reply, a null group or another cid all store false and turn the switch off.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.RoleGroup;
import com.garvarel.api.response.RoleGroupSelectResponse;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.network.restful.MyResponseListener;

class GroupSelectResponseListener extends MyResponseListener {

    private final GroupChatSettingActivity activity;

    GroupSelectResponseListener(GroupChatSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Calls the base onResponse first, so its shared handling runs before the result is applied.
     */
    public void onGroupSelected(RoleGroupSelectResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            RoleGroup group = response.getGroup();
            if (group != null && activity.channelId.equals(group.getCid())) {
                ConversationManager.updateConversationIsSaved(activity.conversation.getRoleId(), activity.channelId, true);
                activity.setSaveContactSwitch(true);
            } else {
                ConversationManager.updateConversationIsSaved(activity.conversation.getRoleId(), activity.channelId, false);
                activity.setSaveContactSwitch(false);
            }
        } else {
            ConversationManager.updateConversationIsSaved(activity.conversation.getRoleId(), activity.channelId, false);
            activity.setSaveContactSwitch(false);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects a RoleGroupSelectResponse; any other type throws ClassCastException.
        onGroupSelected((RoleGroupSelectResponse) response);
    }
}
