/*
 * Handles the socket server's reply to a sent message. It logs the reply body, drops the message
 * from MessageQueue by tempID, then branches on the reply's code. Code 200 copies the server id
 * and date into the message, marks it sent and uploaded with no failure icon, and saves it. Every
 * other code updates the stored state by tempID. 403 also shows a toast and closes all
 * connections, 3005 also shows a toast, and 3007 also updates the original message.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.location.MessageQueue;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

final class MessageSendResponseHandler implements OnDataHandler {
    final MessageObj message;
    final MessageObj originalMessage;

    MessageSendResponseHandler(MessageObj messageObj, MessageObj messageObj2) {
        this.message = messageObj;
        this.originalMessage = messageObj2;
    }

    @Override
    public void onData(Message response) {
        LogHelper.log("msg", response.getBodyJson().toString());
        // The queue entry is removed before the code is read, so a message leaves the queue
        // whatever the outcome.
        MessageQueue.getInstance().removeMessage(this.message.content.tempID);
        // optInt gives 0 when the code field is missing, which lands in the default branch.
        switch (response.getBodyJson().optInt("code")) {
            case 200:
                this.message.id = response.getBodyJson().optLong("id");
                this.message.date = response.getBodyJson().optLong("date");
                // All three flags are set together so the row shows as delivered with no failure
                // icon before the database update.
                this.message.content.body.isSendingSuccess = Boolean.valueOf(true);
                this.message.content.body.isFileUploadSuccess = true;
                this.message.content.body.isShowFailureIcon = false;
                DbMessageManager.updateMessageStateToSendSuccess(this.message);
                return;
            case 403:
                DbMessageManager.updateMessageStateByMessageDate(this.message.content.tempID);
                CommonUtils.showToast(AppApplication.getAppContext(), "token 失效， 发消息");
                CommonUtils.closeAllConnections();
                return;
            case 3005:
                DbMessageManager.updateMessageStateByMessageDate(this.message.content.tempID);
                CommonUtils.showToast(AppApplication.getAppContext(), "频道不存在");
                return;
            case 3007:
                DbMessageManager.updateMessageStateByMessageDate(this.message.content.tempID);
                // For 3007 both the sent message and the original message get the same state
                // update.
                DbMessageManager.updateMessageStateByMessageDate(this.originalMessage.content.tempID);
                return;
            default:
                DbMessageManager.updateMessageStateByMessageDate(this.message.content.tempID);
                return;
        }
    }
}
