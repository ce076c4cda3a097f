/*
 * Runs the base handling for a failed request, then clears the detail activity's isSending flag so
 * it no longer marks a request as in progress.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class OutdoorDetailErrorListener extends MyResponseErrorListener {
	final OutdoorDetailActivity activity;

	OutdoorDetailErrorListener(OutdoorDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
		activity.isSending = false;
	}
}
