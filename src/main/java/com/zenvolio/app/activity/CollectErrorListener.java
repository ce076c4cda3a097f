/*
 * After the base error handling, a failed list request still updates the activity's empty view, as
 * the success path does.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class CollectErrorListener extends MyResponseErrorListener {

	final CollectActivity activity;

	CollectErrorListener(CollectActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
		activity.showEmptyView();
	}
}
