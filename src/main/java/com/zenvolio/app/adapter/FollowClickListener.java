/*
 * Handles a tap on the relation icon of one fans list row. It reads the followed flag of the entry
 * at the captured position in the adapter's current list, then calls unfollowUser or followUser
 * with the entry captured at bind time.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.bean.LocalRolesFollow;

class FollowClickListener implements View.OnClickListener {
    final LocalRolesFollow follow;
    final FansListAdapter adapter;
    final int position;

    FollowClickListener(FansListAdapter adapter, int position, LocalRolesFollow follow) {
        this.adapter = adapter;
        this.position = position;
        this.follow = follow;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.follows.get(this.position).isFollowed()) {
            this.adapter.unfollowUser(this.follow);
        } else {
            this.adapter.followUser(this.follow);
        }
    }
}
