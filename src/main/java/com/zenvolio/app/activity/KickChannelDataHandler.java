/*
 * Handles the socket reply to a kick-channel request on the settings screen. Code 200 or 3007 sets
 * the activity's quit flag, sends message 0 to its handler, deletes the locally saved group and
 * clears the channel's messages for the current role. Any other code sends message 1.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.database.manager.GroupListManager;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.LogHelper;

class KickChannelDataHandler implements OnDataHandler {

    private final GroupChatSettingActivity activity;

    KickChannelDataHandler(GroupChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Message message) {
        LogHelper.log("kickChannel", message.getBodyJson().toString());
        if (message.getBodyJson().optInt("code") == 200
                || message.getBodyJson()
                .optInt("code") == 3007) {
            activity.quitGroup = true;
            activity.handler.sendEmptyMessage(0);
            GroupListManager.deleteGroup(activity.channelId);
            DbMessageManager.clearMessageChatByChannelId(
                    AppApplication.getCurrentUserRole(activity.bindIid).getId(), activity.channelId);
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
