/*
 * Confirm action for the clear-chat dialog on the group chat settings screen. It closes the
 * dialog, deletes the channel's stored messages for the current user role, blanks the
 * conversation's latest message, flags the activity, shows a success toast, and notifies every
 * registered conversation listener. Both database calls look up the role from the activity's
 * bindIid, so that field must be set before a click.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.listener.ConversationChangeListener;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearChatClickListener implements View.OnClickListener {

    private final GroupChatSettingActivity activity;

    private final TextButtonsDialog dialog;

    ClearChatClickListener(GroupChatSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DbMessageManager.clearMessageChatByChannelId(
                AppApplication.getCurrentUserRole(activity.bindIid).getId(), activity.channelId);
        ConversationManager.updateConversationLatestMsg(AppApplication.getCurrentUserRole(activity.bindIid).getId(),
                activity.channelId, "", 1);
        // Records on the activity that this channel's history was cleared.
        activity.clearMsgs = true;
        CommonUtils.showToast(activity, "清空聊天记录成功");
        // The null and size checks skip the loop when no listener has registered.
        if (GroupChatSettingActivity.listeners != null && GroupChatSettingActivity.listeners.size() > 0) {
            for (ConversationChangeListener l : GroupChatSettingActivity.listeners) {
                l.onConversationChanged();
            }
        }
    }
}
