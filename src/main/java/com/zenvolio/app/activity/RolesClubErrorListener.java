/*
 * When the club-list request fails, runs the base error handling and then shows MyClubActivity's
 * empty view instead of leaving the list waiting.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class RolesClubErrorListener extends MyResponseErrorListener {

	final MyClubActivity activity;

	RolesClubErrorListener(MyClubActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		activity.showEmptyView();
	}
}
