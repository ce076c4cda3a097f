/*
 * Applies a successful friend application reply to RoleProfileFragment. When the reply's isFriend
 * is true or missing, it sets friendState to 1, switches the chat and follow labels, sends a
 * profile update broadcast and shows a toast. When the fragment's fromSource is 1, it also sets an
 * OK result with type 1 on the host activity.
 */
package com.zenvolio.app.fragment.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.FriendsApplyResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app880.R;

class FriendsApplyListener
		extends MyResponseListener {

	final RoleProfileFragment fragment;

	FriendsApplyListener(RoleProfileFragment fragment,
			Context context) {
		super(context);
		this.fragment = fragment;
	}

	public void handleResponse(FriendsApplyResponse response) {
		super.onResponse(response);
		if (response.isSuccess()) {
			// A null isFriend counts as friends, and only an explicit false skips the UI change.
			// The null test must come first because unboxing a null Boolean throws.
			if ((response.getIsFriend() == null)
					|| response.getIsFriend()) {
				this.fragment.friendState = 1;
				this.fragment.friendChatText
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.store_personne_transaction_care_news,
								0, 0, 0);
				this.fragment.friendChatText
						.setText("发消息");
				this.fragment.followText.setText("取消关注");

				FeedUpdateBroadcasts.sendProfileUpdate();
				CommonUtils.showToast(
						this.fragment.getActivity(),
						"添加好友成功");
			}
			// When sourceType is 1 the activity result is set to RESULT_OK with type 1, even
			// if the two are not yet friends.
			if (this.fragment.fromSource == 1) {
				Intent intent = new Intent();
				intent.putExtra("type", 1);
				this.fragment.getActivity()
						.setResult(Activity.RESULT_OK, intent);
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((FriendsApplyResponse) response);
	}

}
