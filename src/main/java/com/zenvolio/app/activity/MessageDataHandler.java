/*
 * Socket data handler bound to one outgoing message; when the server reply arrives, it passes that
 * message and the reply to the activity's handleSendResult.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

class MessageDataHandler implements OnDataHandler {
    final ChatActivity activity;
    final MessageObj message;

    MessageDataHandler(ChatActivity chatActivity, MessageObj messageObj) {
        this.activity = chatActivity;
        this.message = messageObj;
    }

    @Override
    public void onData(Message response) {
        this.activity.handleSendResult(this.message, response);
    }
}
