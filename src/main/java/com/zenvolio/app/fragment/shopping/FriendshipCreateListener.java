/*
 * Updates RoleProfileFragment after a successful follow request by switching the follow label and
 * icon and sending a profile update broadcast. Only when the host activity is PersonalPageActivity
 * and the reply's isFriend is true or missing does it also set friendState to 1, switch the chat
 * button to messaging and show a toast. A failed reply changes nothing here.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.garvarel.api.response.FriendshipsCreateResponse;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app880.R;

class FriendshipCreateListener
		extends MyResponseListener {

	final RoleProfileFragment fragment;

	FriendshipCreateListener(RoleProfileFragment fragment,
			Context context) {
		super(context);
		this.fragment = fragment;
	}

	public void handleResponse(
			FriendshipsCreateResponse response) {
		super.onResponse(response);
		if (response.isSuccess()) {
			this.fragment.followText.setText("取消关注");
			this.fragment.followText.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.store_personne_transaction_care_less,
					0, 0, 0);

			FeedUpdateBroadcasts.sendProfileUpdate();

			// As in the friend application reply, a null isFriend counts as friends, and the null
			// test must precede unboxing.
			if ((this.fragment.getActivity() instanceof PersonalPageActivity)
					&& ((response.getIsFriend() == null)
							|| response.getIsFriend())) {
				// 已经是好友
				this.fragment.friendState = 1;
				this.fragment.friendChatText
						.setText("发消息");
				this.fragment.friendChatText.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.store_personne_transaction_care_news,
						0, 0, 0);
				CommonUtils.showToast(
						this.fragment.getActivity(),
						"你们已经是好友了，开始愉快的聊天吧");
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((FriendshipsCreateResponse) response);
	}

}
