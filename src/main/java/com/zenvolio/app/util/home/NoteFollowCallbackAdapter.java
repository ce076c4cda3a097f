/*
 * Handles the outcome of ensuring a role after a follow tap on a note card. Only result code 0 has
 * an effect: it broadcasts the join, redraws the card at the holder's current adapter position,
 * and starts an animation from the tapped view.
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

class NoteFollowCallbackAdapter implements RoleCallback {

    final NoteFollowClickListener parent;
    final View view;

    NoteFollowCallbackAdapter(NoteFollowClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onResult(int resultCode, List<UserRole> roles) {
        if (resultCode == 0) {
            FeedUpdateBroadcasts.sendJoinWorld();
            parent.presenter.notifyItemChanged(parent.holder.getAdapterPosition());

            int[] location = new int[2];
            // The tapped view's window coordinates are where the animation starts. The activity
            // must be a NavigationBarActivity for the cast to succeed.
            view.getLocationInWindow(location);
            ((NavigationBarActivity) parent.activity).doAnimation(parent.activity.getResources().getDrawable(R.drawable.icon_video_record_time),
                    location, null, ScreenUtils.dpToPx(20.0F));
        }
    }

}
