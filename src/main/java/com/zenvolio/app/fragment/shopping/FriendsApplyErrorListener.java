/*
 * Error listener for a friend application request on RoleProfileFragment. It runs only the base
 * MyResponseErrorListener handling and leaves the fragment's views as they were.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FriendsApplyErrorListener
		extends MyResponseErrorListener {

	final RoleProfileFragment fragment;

	FriendsApplyErrorListener(
			RoleProfileFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
	}
}
