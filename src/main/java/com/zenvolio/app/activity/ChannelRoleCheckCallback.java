/*
 * Completes the channel check started by ChannelCheckClickListener. When role creation reports
 * code 0, it marks the back view, broadcasts a join, hides the attention view and plays an
 * animation from the clicked view.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.RoleCallback;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.List;

class ChannelRoleCheckCallback implements RoleCallback {

    final ChannelCheckClickListener listener;
    final View view;

    ChannelRoleCheckCallback(ChannelCheckClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onResult(int code, List<UserRole> roles) {
        // Any nonzero code is ignored, so the attention view stays visible.
        if (code == 0) {
            listener.activity.setBackRedView();
            FeedUpdateBroadcasts.sendJoinWorld();
            listener.activity.attentionView.setVisibility(View.GONE);
            // getLocationInWindow puts x in index 0 and y in index 1, which gives the animation's
            // start point.
            int[] location = new int[2];
            view.getLocationInWindow(location);
            listener.activity.doAnimation(listener.activity.getResources().getDrawable(R.drawable.icon_video_record_time),
                    location, null, ScreenUtils.dpToPx(20.0F));
        }
    }
}
