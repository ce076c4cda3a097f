/*
 * Error listener for an unfollow request. After the base handling it shows a short failure toast
 * only when the network is reported available, so a failure while offline adds no toast here.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;
import android.widget.Toast;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;

class FriendshipDestroyErrorListener
		extends MyResponseErrorListener {

	final RoleProfileFragment fragment;

	FriendshipDestroyErrorListener(
			RoleProfileFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
		if (NetworkDetectorReceiver.isNetworkAvailable()) {
			Toast.makeText(
					this.fragment.getActivity(),
					"操作失败", Toast.LENGTH_SHORT).show();
		}
	}

}
