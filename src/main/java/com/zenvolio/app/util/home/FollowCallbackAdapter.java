/*
 * Handles the outcome of ensuring a role after a follow tap on an event card. Only result code 0
 * has an effect: it broadcasts the join, asks the adapter to redraw the card at the holder's
 * current position, and plays an animation from the tapped view. Any other code does nothing.
 */
package com.zenvolio.app.util.home;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.RoleCallback;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.List;

class FollowCallbackAdapter implements RoleCallback {

    final EventFollowClickListener parent;
    final View view;

    FollowCallbackAdapter(EventFollowClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onResult(int resultCode, List<UserRole> roles) {
        if (resultCode == 0) {
            FeedUpdateBroadcasts.sendJoinWorld();
            // The followed item is redrawn at the holder's position.
            parent.presenter.notifyItemChanged(parent.holder.getAdapterPosition());

            // The animation starts from the tapped view's corner in window coordinates, and 20 dp
            // converted to pixels is passed as the last argument. The activity must be a
            // NavigationBarActivity for the cast to succeed.
            int[] location = new int[2];
            view.getLocationInWindow(location);
            ((NavigationBarActivity) parent.activity).doAnimation(parent.activity.getResources().getDrawable(R.drawable.icon_video_record_time),
                    location, null, ScreenUtils.dpToPx(20.0F));
        }
    }

}
