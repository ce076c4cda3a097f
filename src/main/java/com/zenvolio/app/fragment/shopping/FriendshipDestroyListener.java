/*
 * Resets the follow button after a successful unfollow reply: the label and left icon return to
 * the add-follow state and a profile update broadcast is sent. friendState and the chat button are
 * not touched, and a failed reply changes nothing.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.garvarel.api.response.FriendshipsDestroyResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app880.R;

class FriendshipDestroyListener
		extends MyResponseListener {

	final RoleProfileFragment fragment;

	FriendshipDestroyListener(RoleProfileFragment fragment,
			Context context) {
		super(context);
		this.fragment = fragment;
	}

	public void handleResponse(
			FriendshipsDestroyResponse response) {
		super.onResponse(response);
		if (response.isSuccess()) {
			this.fragment.followText.setText("添加关注");
			// Only the left drawable is set; the three zeros leave no top, right or bottom icon.
			this.fragment.followText.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.store_user_other_attention,
					0, 0, 0);
			FeedUpdateBroadcasts.sendProfileUpdate();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((FriendshipsDestroyResponse) response);
	}

}
