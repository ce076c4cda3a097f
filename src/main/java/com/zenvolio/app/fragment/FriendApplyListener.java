/*
 * Applies the result of a friend request to the profile fragment. After base handling, a
 * successful reply whose isFriend is missing or true sets friendState to 1 and turns the friend
 * button into a message button. It also relabels the follow button, broadcasts a profile update
 * and shows a toast.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.FriendsApplyResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app880.R;

class FriendApplyListener extends MyResponseListener {
    final ProfileFragment owner;

    FriendApplyListener(ProfileFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onResponse(Object generic) {
        handleApplyResponse((FriendsApplyResponse) generic);
    }

    public void handleApplyResponse(FriendsApplyResponse result) {
        super.onResponse(result);
        if (result.isSuccess()) {
            // A null isFriend is treated the same as true.
            if (result.getIsFriend() == null || result.getIsFriend()) {
                owner.friendState = 1;
                owner.beFriendOrChatView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_user_other_message, 0, 0,
                        0);
                owner.beFriendOrChatView.setText("发消息");
                owner.followButtonView.setText("取消关注");
                FeedUpdateBroadcasts.sendProfileUpdate();
                CommonUtils.showToast(owner.getActivity(), "添加好友成功");
            }

            // Independent of isFriend, a profile opened with fromPage 1 reports RESULT_OK with the
            // extra type 1 to the activity that started it. This only sets the result and does not
            // finish the activity.
            if (owner.fromPage == 1) {
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                owner.getActivity().setResult(Activity.RESULT_OK, intent);
            }
        }
    }
}
