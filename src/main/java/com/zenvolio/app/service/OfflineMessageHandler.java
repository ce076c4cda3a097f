/*
 * Runs on connection. A 200 body's unReadMsg array, when non-empty, is handed to
 * MessageService.handleOfflineMessages, and a 403 closes all connections. Afterwards, whatever the
 * code and even for a null body, every message still in the MessageQueue is sent again, each with
 * its own SendAckHandler to process the reply.
 */
package com.zenvolio.app.service;

import com.zenvolio.app.bean.MsgQueueObj;
import com.zenvolio.app.location.MessageQueue;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnConnectedHandler;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

import java.util.List;

import org.json.JSONArray;

final class OfflineMessageHandler implements OnConnectedHandler {

    @Override
    public void connected(Message message) {
        LogHelper.log("mm", "通迅服务连接成功！");
        LogHelper.log("offlineMessageHandler", String.valueOf(message.getBodyJson()));
        if (message.getBodyJson() != null) {
            if (message.getBodyJson().optInt("code") == 200) {

                // optJSONArray returns null when unReadMsg is absent, which is treated the same as
                // an empty array.
                JSONArray offlineArray = message.getBodyJson().optJSONArray("unReadMsg");
                if (offlineArray != null && offlineArray.length() > 0) {

                    LogHelper.log("MessageService", "offlineArray size() is " + offlineArray.length());

                    MessageService.handleOfflineMessages(offlineArray);

                }
            } else if (message.getBodyJson().optInt("code") == 403) {
                LogHelper.log("MessageService", "onOfflineMessageHandler-->403");
                CommonUtils.closeAllConnections();
            }
        }

        List<MsgQueueObj> msgList = MessageQueue.getInstance().getQueueList();
        if (msgList != null && msgList.size() > 0) {
            for (MsgQueueObj msg : msgList) {
                // Each queued message gets its own SendAckHandler, which removes it from the queue
                // unless MessageService.activeListener takes the reply.
                MessageQueue.getInstance().sendMessage(msg, new SendAckHandler(this, msg));
            }
        }
    }

}
