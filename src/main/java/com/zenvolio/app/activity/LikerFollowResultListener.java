/*
 * Receives the outcome of the follow started by LikerFollowClickListener. On result 0 it hides the
 * tapped tag and plays an icon animation from the tag's window position. It then marks the back
 * view, broadcasts a join and rebinds the liker list.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.RoleCallback;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.List;

class LikerFollowResultListener implements RoleCallback {

    final LikerFollowClickListener followClick;
    final View v;

    LikerFollowResultListener(LikerFollowClickListener followClick, View v) {
        this.followClick = followClick;
        this.v = v;
    }

    @Override
    public void onResult(int result, List<UserRole> list) {
        if (result == 0) {
            int[] location = new int[2];
            // The position is read before the view is hidden, because it gives the start point of
            // the animation.
            v.getLocationInWindow(location);
            v.setVisibility(View.GONE);
            followClick.adapter.activity.doAnimation(followClick.adapter.activity.getResources().getDrawable(R.drawable.icon_video_record_time),
                    location, null, ScreenUtils.dpToPx(20.0F));
            followClick.adapter.activity.setBackRedView();
            FeedUpdateBroadcasts.sendJoinWorld();
            // Rebinding re-runs getView, so the tag is drawn again from the current role lookup.
            followClick.adapter.notifyDataSetChanged();
        }
    }
}
