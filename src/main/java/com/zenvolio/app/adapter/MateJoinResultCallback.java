/*
 * Handles the result of joining an interest from a mate row's world tag. On success it updates the
 * activity's back view, broadcasts the join, rebinds the list and starts an icon animation from
 * the clicked view.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.RoleCallback;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.List;

class MateJoinResultCallback implements RoleCallback {
    final MateInfoJoinClickListener listener;
    final View view;

    MateJoinResultCallback(MateInfoJoinClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onResult(int result, List<UserRole> userRolePrevilege) {
        // Only result 0 is acted on; any other result leaves the UI unchanged.
        if (result == 0) {
            this.listener.adapter.activity.setBackRedView();
            FeedUpdateBroadcasts.sendJoinWorld();
            // Rebinding makes each row check AppApplication.getRoleByInterest again for its world
            // tag.
            this.listener.adapter.notifyDataSetChanged();
            int[] startLocation = new int[2];
            // The clicked view's window coordinates give the animation's start point.
            this.view.getLocationInWindow(startLocation);
            this.listener.adapter.activity.doAnimation(
                    this.listener.adapter.activity.getResources()
                            .getDrawable(R.drawable.icon_video_record_time),
                    startLocation, null, ScreenUtils.dpToPx(20.0F));
        }
    }
}
