/*
 * Role callback for a world-follow click. When the code is 0 it broadcasts the join, redraws the
 * row at the holder's current adapter position and starts the icon animation on the
 * NavigationBarActivity from the clicked view. Any other code does nothing.
 */
package com.zenvolio.app.util.home;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.RoleCallback;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.List;

class HomeFollowCallback implements RoleCallback {
    final HomeWorldTagClickListener listener;
    final View view;

    HomeFollowCallback(HomeWorldTagClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onResult(int code, List<UserRole> roles) {
        if (code == 0) {
            FeedUpdateBroadcasts.sendJoinWorld();
            listener.itemPresenter.notifyItemChanged(listener.holder.getAdapterPosition());
            int[] start_location = new int[2];
            this.view.getLocationInWindow(start_location);//点击位置作为动画起点
            // The cast on the next line requires the listener's activity to be a
            // NavigationBarActivity. The animated icon is sized to 20dp through ScreenUtils.
            Drawable drawable = listener.activity.getResources().getDrawable(R.drawable.icon_video_record_time);
            ((NavigationBarActivity)listener.activity).doAnimation(drawable, start_location, null, ScreenUtils.dpToPx(20.0F));
        }
    }
}
