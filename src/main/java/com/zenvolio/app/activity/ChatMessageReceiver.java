/*
 * Handles the result of a chat send: the server's JSON reply is re-serialized, parsed into a
 * MessageObj with Gson and passed, with the original request, to ChatActivity.handleSendResult.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.listener.ActiveListener;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.util.JsonUtils;

import org.json.JSONObject;

class ChatMessageReceiver implements ActiveListener {
	
	final ChatActivity activity;
	
	ChatMessageReceiver(ChatActivity activity){
		this.activity = activity;
	}

    @Override
    public void onSendResult(JSONObject response, Message request) {
        MessageObj sendMessage = JsonUtils.GsonParser.fromJson(response.toString(), MessageObj.class);
        activity.handleSendResult(sendMessage, request);
    }
}
