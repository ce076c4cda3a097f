/*
 * Receives the reply to the club-invite agreement sent by agreeMemberInvite. After the base
 * handler runs, a successful reply sets the entry's status to 2, redraws the list and starts
 * MarkInviteReadTask to store the entry as read. A failed reply changes nothing locally.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.garvarel.api.response.ClubMemberAgreeInviteResponse;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class ClubInviteAgreeListener extends MyResponseListener{
    final NewFriendMessageListAdapter adapter;
    final ApplyFriend friend;
    ClubInviteAgreeListener(NewFriendMessageListAdapter  adapter,Context context,ApplyFriend  friend) {
        super(context);
        this.adapter = adapter;
        this.friend = friend;
    }

    public void handleAgreeInviteResponse(ClubMemberAgreeInviteResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            friend.setStatus(2);

            adapter.notifyDataSetChanged();
            CommonUtils.executeAsyncTask(new MarkInviteReadTask(this));
        }
    }

    @Override
    public void onResponse(Object o) {
        handleAgreeInviteResponse((ClubMemberAgreeInviteResponse) o);
    }
}
