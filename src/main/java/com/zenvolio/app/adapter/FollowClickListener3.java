/*
 * Handles a tap on a follower's relation icon, calling unfollowUser when the follow is bilateral
 * and followUser otherwise, so a single icon toggles the relationship.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.garvarel.api.domain.RolesFollower;

class FollowClickListener3 implements View.OnClickListener {
    final FansAdapter adapter;
    final RolesFollower follower;

    FollowClickListener3(FansAdapter adapter, RolesFollower follower) {
        this.adapter = adapter;
        this.follower = follower;
    }

    @Override
    public void onClick(View v) {
        if (follower.getIsBilateralFollow()) {
            adapter.unfollowUser(follower);
        } else {
            adapter.followUser(follower);
        }

    }
}
