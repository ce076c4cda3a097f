/*
 * Handles the server reply to a friend application sent for one radar user, identified by roleId.
 * On success it hides the activity's info panel and updates that user's userMap entry and tagged
 * status icon: an incoming request (2) becomes friend (1), and any other non-friend state becomes
 * waiting (3). The generic onResponse casts the reply and routes it to handleApplyResponse.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garvarel.api.response.FriendsApplyResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app880.R;

class FriendApplyListener extends MyResponseListener {

    final LeidaActivity activity;
    /**
     * Id of the user the application was sent to; it is both the key into userMap and the tag of
     * that user's status icon.
     */
    final long roleId;

    FriendApplyListener(LeidaActivity activity, Context context, long roleId) {
        super(context);
        this.activity = activity;
        this.roleId = roleId;
    }

    public void handleApplyResponse(FriendsApplyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.infoView.setVisibility(View.GONE);
            // A user already marked 1 is skipped, so repeating the apply cannot turn a friend back
            // into waiting.
            if (activity.userMap.get(roleId) != 1) {
                // Example: if the user had applied to us (2), our apply completes the pairing,
                // giving state 1 and the friend icon; from 0 it becomes 3 with the waiting icon.
                if (activity.userMap.get(roleId) == 2) {
                    ((ImageView) activity.friendLayout.findViewWithTag(roleId)).setImageResource(R.drawable.skin_icon_radar_isfriend);
                    activity.userMap.remove(roleId);
                    activity.userMap.put(roleId, 1);
                } else {
                    ((ImageView) activity.friendLayout.findViewWithTag(roleId)).setImageResource(R.drawable.skin_icon_radar_wait);
                    activity.userMap.remove(roleId);
                    activity.userMap.put(roleId, 3);
                }
                // RadarUsersListener hides this icon for non-friends when the radar is filled, so
                // it has to be made visible here.
                activity.friendLayout.findViewWithTag(roleId).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleApplyResponse((FriendsApplyResponse) response);
    }
}
