/*
 * Click handler for a row's status button, created anew on each getView call with that row's entry
 * and position. It acts only while the entry's status is 1, and the syscode picks the action. For
 * 30001, 30002 and 30009 it calls one of the adapter's request methods, and for 30008 and 30011 it
 * opens VerifyActivity.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.NewFriendsActivity;
import com.zenvolio.app.activity.VerifyActivity;
import com.zenvolio.app.database.bean.ApplyFriend;

class FriendActionClickListener implements View.OnClickListener {
    final NewFriendMessageListAdapter adapter;
    final ApplyFriend friend;
    final int position;
    FriendActionClickListener(NewFriendMessageListAdapter adapter,ApplyFriend  friend,int position){
        this.adapter = adapter;
        this.friend = friend;
        this.position = position;
    }
    @Override
    public void onClick(View v) {

        if (friend.getStatus() == 1) {
            switch (friend.getSyscode()) {
                case 30001:
                    adapter.acceptFriend(friend);
                    break;
                case 30002:
                    adapter.requestFriendVerify(friend);
                    break;
                case 30008:
                case 30011:
                    ((NewFriendsActivity)adapter.activity).setSelectedPosition(position);
                    Intent intent = new Intent(adapter.activity, VerifyActivity.class);
                    intent.putExtra("role_id", friend.getRid());
                    adapter.activity.startActivityForResult(intent, 101);
                    break;
                case 30009:
                    adapter.agreeMemberInvite(friend);
                    break;
                default:
                    break;
            }
        }

    }
}
