/*
 * Confirm-button handler that clears a channel's chat history. It closes the dialog, deletes the
 * stored messages for the current user role and channel, resets that conversation's latest
 * message, flags the activity, shows a toast and then notifies every registered conversation
 * listener.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.listener.ConversationChangeListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

import java.util.Iterator;

class ClearChatHistoryClickListener implements View.OnClickListener {
    final TextButtonsDialog dialog;
    final ChatSettingActivity chatSettingActivity;

    ClearChatHistoryClickListener(ChatSettingActivity chatSettingActivity, TextButtonsDialog dialog) {
        this.chatSettingActivity = chatSettingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The user role is looked up from the activity's bindIid, so the delete only touches
        // messages stored under that role's id and this channelId.
        DbMessageManager.clearMessageChatByChannelId(AppApplication.getCurrentUserRole(this.chatSettingActivity.bindIid).getId(), this.chatSettingActivity.channelId);
        // Runs after the delete so the conversation row no longer shows a latest message that was
        // just removed; the text is set to an empty string.
        ConversationManager.updateConversationLatestMsg(AppApplication.getCurrentUserRole(this.chatSettingActivity.bindIid).getId(), this.chatSettingActivity.channelId, "", 1);
        // Flag kept on the activity for later use, so the clear is remembered after this handler
        // returns.
        this.chatSettingActivity.clearMsgs = true;
        CommonUtils.showToast(this.chatSettingActivity, "清空聊天记录成功");
        // The static listener list may be null or empty, in which case nobody is notified; null
        // entries inside it are skipped one by one.
        if (ChatSettingActivity.listeners != null && ChatSettingActivity.listeners.size() > 0) {
            Iterator iterator = ChatSettingActivity.listeners.iterator();

            while (iterator.hasNext()) {
                ConversationChangeListener listener = (ConversationChangeListener) iterator.next();
                if (listener != null) {
                    listener.onConversationChanged();
                }
            }
        }
    }
}
