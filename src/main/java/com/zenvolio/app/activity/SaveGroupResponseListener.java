/*
 * Handles the reply to saving the group chat to contacts. On success it shows a toast, turns the
 * switch on, stores a local group list item and marks the conversation as saved. On failure it
 * only turns the switch off.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.RoleGroupCreateResponse;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.GroupListManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class SaveGroupResponseListener extends MyResponseListener {

    private final GroupChatSettingActivity activity;

    SaveGroupResponseListener(GroupChatSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * The base onResponse runs first, so shared response handling comes before the local updates.
     */
    public void onGroupCreated(RoleGroupCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(activity, "已保存到通讯录");
            activity.setSaveContactSwitch(true);
            // The item is built from the activity's channelId and the conversation's name, role id
            // and avatar, so the conversation must already be loaded on the activity.
            GroupChatListItem item = new GroupChatListItem();
            item.setCid(activity.channelId);
            item.setGroupName(activity.conversation.getName());
            item.setRid(activity.conversation.getRoleId());
            item.setGroupImgPath(activity.conversation.getAvatar());
            GroupListManager.saveGroup(item);
            ConversationManager.updateConversationIsSaved(activity.conversation.getRoleId(), activity.channelId, true);
        } else {
            activity.setSaveContactSwitch(false);
        }
    }

    @Override
    public void onResponse(Object response) {
        onGroupCreated((RoleGroupCreateResponse) response);
    }
}
