package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.listener.ChatListener;
import com.zenvolio.app.listener.ChatListenerManager;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Clears the local chat history for this circle's channel under the current role.
 */
class ClearChatHistoryClickListener2 implements View.OnClickListener {

    final CircleDetailsActivity activity;
    final TextButtonsDialog dialog;

    ClearChatHistoryClickListener2(CircleDetailsActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DbMessageManager.clearMessageChatByChannelId(
                AppApplication.getCurrentUserRole(activity
                        .bindIid).getId(),
                activity.channelId);

        // The conversation's latest-message preview is reset to an empty string, so the list no
        // longer shows cleared text.
        ConversationManager.updateConversationLatestMsg(
                AppApplication.getCurrentUserRole(activity.bindIid)
                        .getId(), activity.channelId, "", 1);
        // The activity reads this flag after the history has been wiped.
        activity.isClearMsgs = true;
        CommonUtils.showToast(activity, "清空聊天记录成功");
        // An id of -1 means there is no stored conversation, so listeners are only told about real
        // ones.
        if (activity.conversation.getId() != -1) {
            for (ChatListener chatListener : ChatListenerManager
                    .getInstance().getListeners()) {
                chatListener.onConversationUpdated(activity.conversation);
            }
        }
    }
}
