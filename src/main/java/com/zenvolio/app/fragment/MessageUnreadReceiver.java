/*
 * Listens for the unread-count action. It resets the matching conversation's unread number and
 * mention flag, refreshes the message list, and recalculates the fragment's overall unread count.
 */
package com.zenvolio.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.database.bean.MessageConversation;

public class MessageUnreadReceiver extends BroadcastReceiver {

    final MessageFragment fragment;

    public MessageUnreadReceiver(MessageFragment fragment){
        this.fragment=fragment;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The action string is compared on the left, so an intent with a null action would throw
        // here.
        if (intent.getAction().equals("com.zenvolio.app.fragment.MessageFragment.MSG_UNREAD_COUNT_ACTION")) {
            String cid = intent.getStringExtra("channel_id");

            // The "channel_id" extra identifies the conversation. If none matches, the broadcast
            // changes nothing.
            MessageConversation conversation = fragment.findConversation(cid);
            if (conversation != null) {
                conversation.setUnreadNumber(0);
                conversation.setIsMentioned(false);
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.notifyUnreadCount();
            }
        }
    }
}
