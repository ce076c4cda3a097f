/*
 * After a successful unfollow, restores the follow button's text and icon and broadcasts a profile
 * update; a failed reply gets only the base handling.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.response.FriendshipsDestroyResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app880.R;

class FriendshipDestroyListener extends MyResponseListener {
    final ProfileFragment f;

    FriendshipDestroyListener(ProfileFragment f, Context context) {
        super(context);
        this.f = f;
    }

    @Override
    public void onResponse(Object generic) {
        handleDestroyResponse((FriendshipsDestroyResponse) generic);
    }

    public void handleDestroyResponse(FriendshipsDestroyResponse result) {
        super.onResponse(result);
        if (result.isSuccess()) {
            f.followButtonView.setText("添加关注");
            // friendState and the message button are left as they are; only the follow button
            // changes.
            f.followButtonView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_other_attention, 0, 0, 0);
            FeedUpdateBroadcasts.sendProfileUpdate();
        }
    }
}
