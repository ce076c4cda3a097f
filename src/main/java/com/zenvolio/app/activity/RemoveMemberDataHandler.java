/*
 * Handles the socket reply to removing one member and drives the rest of a batch. On code 200 the
 * member leaves the activity's members. If the pending list is then empty, the updated members are
 * saved as the channel's detail and the handler gets what 1; otherwise kickMembers goes on with
 * the list. Any other code sends what 2.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.database.manager.GroupChatManager;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.JsonUtils;

import java.util.List;

class RemoveMemberDataHandler implements OnDataHandler {
    final GroupChatMemberDeleteActivity activity;
    final GroupChatMember member;
    final List list;

    RemoveMemberDataHandler(GroupChatMemberDeleteActivity activity, GroupChatMember member, List list) {
        this.activity = activity;
        this.member = member;
        this.list = list;
    }

    public void onData(Message message) {
        if(message.getBodyJson().optInt("code") == 200) {
            this.activity.members.remove(this.member);
            // Saving happens only when the pending list is empty. A non-empty list goes back to
            // kickMembers for the next removal.
            if(this.list.size() == 0) {
                if(this.activity.currentMember != null)
                {
                    // currentMember is added back so the saved member list still includes the
                    // current role's own entry.
                    this.activity.members.add(this.activity.currentMember);
                }

                activity.groupResult.members = activity.members;
                // The whole groupResult is saved again as JSON under the current role and channel
                // id, so MemberLoadTask reads the trimmed list next time.
                GroupChatManager.saveOrUpdateGroupChannelInfo(AppApplication.getCurrentUserRole(this.activity.bindIid).getId().longValue(), this.activity.channelId, JsonUtils.toJson(activity.groupResult));
                this.activity.handler.sendEmptyMessage(1);
            } else {
                this.activity.kickMembers(this.list);
            }
        } else {
            // A failure stops the batch. Members already removed stay out of the activity's list,
            // but nothing is saved.
            this.activity.handler.sendEmptyMessage(2);
        }

    }
}
