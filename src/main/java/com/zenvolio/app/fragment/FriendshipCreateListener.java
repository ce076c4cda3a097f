/*
 * Updates the profile fragment after a follow request succeeds: the follow button becomes an
 * unfollow button, and a profile-update broadcast is sent. Only when the fragment is hosted in
 * PersonalPageActivity does it also check isFriend. When isFriend is missing or true, it switches
 * to the message button, sets friendState to 1 and shows a toast saying the two users are now
 * friends.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.response.FriendshipsCreateResponse;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app880.R;

class FriendshipCreateListener extends MyResponseListener {
    final ProfileFragment owner;

    FriendshipCreateListener(ProfileFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onResponse(Object generic) {
        handleCreateResponse((FriendshipsCreateResponse) generic);
    }

    public void handleCreateResponse(FriendshipsCreateResponse result) {
        super.onResponse(result);
        if (result.isSuccess()) {
            owner.followButtonView.setText("取消关注");
            owner.followButtonView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_other_cancel, 0, 0, 0);
            FeedUpdateBroadcasts.sendProfileUpdate();

            // In any other host, the friend button stays unchanged even when the reply says the
            // users are friends.
            if (owner.getActivity() instanceof PersonalPageActivity) {
                if (result.getIsFriend() == null || result.getIsFriend()) {
                    owner.friendState = 1;
                    owner.beFriendOrChatView.setText("发消息");
                    owner.beFriendOrChatView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_user_other_message, 0, 0,
                            0);
                    CommonUtils.showToast(owner.getActivity(), "你们已经是好友了，开始愉快的聊天吧");
                }
            }
        }
    }
}
