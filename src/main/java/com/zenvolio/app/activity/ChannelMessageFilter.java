/*
 * String filter that accepts a channel id only when it equals the chat activity's current channel
 * and that activity is resumed.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.listener.StringFilter;

class ChannelMessageFilter implements StringFilter {
    final ChatActivity activity;

    ChannelMessageFilter(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public boolean accept(String chId) {
        // channelId is the receiver of equals, so a null chId simply gives false.
        return this.activity.channelId.equals(chId) && this.activity.isResumed;
    }
}
