/*
 * Receives the outcome of the follow request started by FollowClickListener2 and acts only on code
 * 0. It then calls setBackRedView on the host activity, broadcasts the join, redraws the event
 * list, and animates an icon from the tapped view's window position. Other codes do nothing.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.RoleCallback;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.List;

class FollowResultCallback implements RoleCallback {
	
	final FollowClickListener2 clickListener;
	
	final View view;
	
	FollowResultCallback(FollowClickListener2 listener, View view){
		this.clickListener = listener;
		this.view = view;
	}

	@Override
	public void onResult(int code, List<UserRole> list) {
		if (code == 0) {
			clickListener.adapter.activity.setBackRedView();
			FeedUpdateBroadcasts.sendJoinWorld();
			clickListener.adapter.notifyDataSetChanged();
			int[] locations = new int[2];
			view.getLocationInWindow(locations);
			clickListener.adapter.activity
					.doAnimation(clickListener.adapter.activity.getResources()
							.getDrawable(R.drawable.icon_video_record_time),
							locations, null, ScreenUtils.dpToPx(20.0F));
		}
	}

}
