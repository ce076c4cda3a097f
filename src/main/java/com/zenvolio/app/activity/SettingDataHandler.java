/*
 * Passes a group channel info reply from the socket to the settings activity, which parses the
 * body JSON with the flag set to true.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

class SettingDataHandler implements OnDataHandler {

    private final GroupChatSettingActivity activity;

    SettingDataHandler(GroupChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Message message) {
        activity.parseGroupInfo(message.getBodyJson().toString(), true);
    }
}
