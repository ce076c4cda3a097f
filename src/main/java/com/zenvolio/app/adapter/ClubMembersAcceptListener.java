/*
 * Receives the reply to the club-member accept request built in requestFriendVerify. After the
 * base handler runs, a failed reply only logs its message, sub-message and error code. A
 * successful one sets the entry's status to 2, redraws the list and starts MarkFriendReadTask to
 * save the read flag.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.garvarel.api.response.ClubsMembersAcceptResponse;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

class ClubMembersAcceptListener extends MyResponseListener{
    final NewFriendMessageListAdapter adapter;
    final ApplyFriend friend;
    ClubMembersAcceptListener(NewFriendMessageListAdapter  adapter,Context context, ApplyFriend  friend) {
        super(context);
        this.adapter = adapter;
        this.friend = friend;
    }

    public void handleClubAcceptResponse(ClubsMembersAcceptResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            LogHelper.log("NewFriendMessageListAdapter",
                    "msg = " + response.getMsg() + " submsg = "
                            + response.getSubMsg() + " code = "
                            + response.getErrorCode());
        } else {

            // Status 2 is a state getView draws as done, and the click listener no longer acts on
            // it.
            friend.setStatus(2);

            adapter.notifyDataSetChanged();
            CommonUtils.executeAsyncTask(new MarkFriendReadTask(this));

        }
    }

    @Override
    public void onResponse(Object o) {
        handleClubAcceptResponse((ClubsMembersAcceptResponse) o);
    }
}
