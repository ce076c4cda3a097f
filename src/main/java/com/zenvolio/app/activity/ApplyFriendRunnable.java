/*
 * Marks a radar user who has sent us a friend application: unless userMap already holds 1 (friend)
 * for that role id, it swaps that user's status icon to the greeting drawable, records state 2 and
 * makes the icon visible.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app880.R;

class ApplyFriendRunnable implements Runnable {

    final LeidaActivity activity;
    final ApplyFriend friend;

    ApplyFriendRunnable(LeidaActivity activity, ApplyFriend friend) {
        this.activity = activity;
        this.friend = friend;
    }

    @Override
    public void run() {
        // The icon is found by tag, which RadarUsersListener set to the role id on the status
        // image; a user already in state 1 is left untouched.
        if (activity.userMap.get(friend.getRid()) != 1) {
            ((ImageView) activity.friendLayout.findViewWithTag(friend.getRid())).setImageResource(R.drawable.skin_icon_radar_hi);
            activity.userMap.remove(friend.getRid());
            // State 2 is what RadarUserClickListener reads to show the incoming-request text, and
            // what FriendApplyListener turns into 1 on a successful apply.
            activity.userMap.put(friend.getRid(), 2);
            activity.friendLayout.findViewWithTag(friend.getRid()).setVisibility(View.VISIBLE);
        }
    }
}
