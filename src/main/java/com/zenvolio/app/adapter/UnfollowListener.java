/*
 * Handles the response to a friendship-destroy request for one follower. The base handling runs
 * first. Only on success is the follower marked as no longer mutually following, the adapter
 * refreshed so its rows rebind, and a profile update broadcast sent.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.garvarel.api.domain.RolesFollower;
import com.garvarel.api.response.FriendshipsDestroyResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class UnfollowListener extends MyResponseListener<FriendshipsDestroyResponse> {

    final FansAdapter adapter;
    final RolesFollower follower;

    UnfollowListener(FansAdapter adapter, Context context, RolesFollower follower) {
        super(context);
        this.adapter = adapter;
        this.follower = follower;
    }

    @Override
    public void onResponse(FriendshipsDestroyResponse response) {
        super.onResponse(response);
        if(response.isSuccess()){
            //取消关注成功
            follower.setIsBilateralFollow(false);//更新状态
            // This runs after the flag change, so the rebound rows show the new state.
            adapter.notifyDataSetChanged(); //刷新
            FeedUpdateBroadcasts.sendProfileUpdate();
        }
    }
}
