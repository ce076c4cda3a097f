/*
 * Role-creation callback that acts only on retCode 0. It refreshes the back view, broadcasts the
 * join, hides the attention layout and animates an icon from where that layout sat.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.RoleCallback;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.List;

class RoleAnimationCallback implements RoleCallback {
    final OutdoorDetailActivity activity;

    RoleAnimationCallback(OutdoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int retCode, List<UserRole> roles) {
        if (retCode == 0) {
            activity.setBackRedView();
            FeedUpdateBroadcasts.sendJoinWorld();
            int x[] = new int[2];
            // The window position is read before the layout is set to GONE and is passed as the
            // animation's start point.
            activity.attentionLayout.getLocationInWindow(x);
            activity.attentionLayout.setVisibility(View.GONE);
            activity.doAnimation(activity.getResources().getDrawable(R.drawable.icon_video_record_time),
                    x, null, ScreenUtils.dpToPx(20.0F));
        }
    }
}
