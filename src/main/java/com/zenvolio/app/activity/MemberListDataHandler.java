/*
 * Socket reply handler that hands the message body, as a JSON string, to the activity's postSearch
 * with the flag set to true.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

class MemberListDataHandler implements OnDataHandler {
    final GroupChatMemberListActivity activity;

    MemberListDataHandler(GroupChatMemberListActivity activity) {
        this.activity = activity;
    }

    public void onData(Message message) {
        this.activity.postSearch(message.getBodyJson().toString(), true);
    }
}
