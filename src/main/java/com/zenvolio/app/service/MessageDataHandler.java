/*
 * Routes each pushed message by the flag in its JSON body. The message id is marked read first.
 * Then flag 1 goes to chat handling and flag 2 to system handling, both with false as the second
 * argument. A null message or body is only logged.
 */
package com.zenvolio.app.service;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.LogHelper;

import org.json.JSONObject;

final class MessageDataHandler implements OnDataHandler {

    @Override
    public void onData(Message message) {
        if (message != null && message.getBodyJson() != null) {
            JSONObject json = message.getBodyJson();
            LogHelper.log("onMessageHandler ", json.toString());
            // optInt yields 0 when the flag is absent, which matches no case, so such a message is
            // only marked read.
            int flag = json.optInt("flag");
            long msgId = json.optLong("id");

            // Marking happens before dispatch and for every flag value, including ones that are
            // not handled.
            MessageService.markMessageRead(msgId);

            switch (flag) {
                case 1:
                    MessageService.handleChatMessage(json.toString(), false);
                    break;
                case 2:
                    MessageService.handleSystemMessage(json.toString(), false);
                    break;
            }

        } else {
            LogHelper.log("onMessageHandler ", "null");
        }
    }

}
