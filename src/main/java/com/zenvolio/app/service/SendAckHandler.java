/*
 * Handles the reply to one queued message that was sent again. If MessageService.activeListener is
 * set and visibleChannelChecker accepts the message's channel, the raw reply is passed to that
 * listener. Otherwise the message is removed from MessageQueue by its temporary id. On code 200 it
 * is then updated with the server id and date and saved; on any other code it is marked failed.
 * The database work is posted to MessageService.mainHandler.
 */
package com.zenvolio.app.service;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.bean.MsgQueueObj;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.location.MessageQueue;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.JsonUtils;

class SendAckHandler implements OnDataHandler {

    final OfflineMessageHandler owner;
    final MsgQueueObj queueObj;

    SendAckHandler(OfflineMessageHandler owner, MsgQueueObj msgQueueObj) {
        super();
        this.owner = owner;
        this.queueObj = msgQueueObj;
    }
    @Override
    public void onData(Message message) {

        if (message != null) {
            // The queued JSON is parsed into a fresh MessageObj, so its fields can be updated
            // independently of the queue entry.
            MessageObj msg = JsonUtils.GsonParser.fromJson(queueObj.getMsgObj().toString(), MessageObj.class);
            if (MessageService.activeListener != null && MessageService.visibleChannelChecker != null && MessageService.visibleChannelChecker.accept(msg.content.cid)) {
                MessageService.activeListener.onSendResult(queueObj.getMsgObj(), message);
            } else {
                // code defaults to 0 when absent, which falls into the failure branch.
                int code = message.getBodyJson().optInt("code");
                MessageQueue.getInstance().removeMessage(msg.content.tempID);
                if (code == 200) {

                    msg.id = message.getBodyJson().optLong("id");
                    msg.date = message.getBodyJson().optLong("date");

                    msg.content.body.isSendingSuccess = true;
                    msg.content.body.isFileUploadSuccess = true;
                    msg.content.body.isShowFailureIcon = false;

                    // isShowSendTime is computed from the server date, the channel and the sender
                    // before saving.
                    msg.content.body.isShowSendTime = DbMessageManager.isMessageStale(msg.date, msg.content.cid, msg.content.sender.roleID);

                    MessageService.mainHandler.post(new SaveMessageTask(this, msg));

                } else {
                    MessageService.mainHandler.post(new RemoveTempMessageTask(this, msg));
                }
            }
        }
    }

}
