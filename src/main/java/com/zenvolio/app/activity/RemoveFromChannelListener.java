/*
 * Handles the reply to removing a group from the contact list. onResponse forwards to
 * onRemoveResponse, which runs the base handling first. On success it shows a toast, turns the
 * save-to-contacts switch off, deletes the group locally and marks its conversation unsaved.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.RoleGroupDestroyResponse;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.GroupListManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class RemoveFromChannelListener extends MyResponseListener<RoleGroupDestroyResponse> {

    final GroupChatSettingActivity activity;
    RemoveFromChannelListener(GroupChatSettingActivity event,Context context){
        super(context);
        this.activity = event;
    }
    public void onRemoveResponse(RoleGroupDestroyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(activity, "已从通讯录中移出");
            activity.setSaveContactSwitch(false);
            GroupListManager.deleteGroup(activity.channelId);
            ConversationManager.updateConversationIsSaved(activity.conversation.getRoleId(), activity.channelId, false);
        } else {
            // On failure the switch is put back on, so it does not show a removal that did not
            // happen.
            activity.setSaveContactSwitch(true);
        }
    }

    @Override
    public void onResponse(RoleGroupDestroyResponse response) {
        onRemoveResponse(response);
    }
}
