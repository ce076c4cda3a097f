/*
 * Handles the result of ensuring a role after a follow tap; only code 0 acts and any other code is
 * ignored. On success it updates the host activity's back view, broadcasts the join and refreshes
 * the note list. It then plays an animation with a fixed drawable, starting from the tapped view's
 * position in the window and sized at 20 dp converted to pixels.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.RoleCallback;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.List;

class FollowResultCallback2 implements RoleCallback {
    final NoteFollowListener listener;
    final View view;

    FollowResultCallback2(NoteFollowListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onResult(int code, List<UserRole> role) {
        if (code == 0) {
            listener.adapter.activity.setBackRedView();
            FeedUpdateBroadcasts.sendJoinWorld();
            listener.adapter.notifyDataSetChanged();

            int[] flyPoint = new int[2];
            view.getLocationInWindow(flyPoint);
            listener.adapter.activity.doAnimation(listener.adapter.activity.getResources().getDrawable(R.drawable.icon_video_record_time), flyPoint, null, ScreenUtils.dpToPx(20.0F));
        }
    }
}
