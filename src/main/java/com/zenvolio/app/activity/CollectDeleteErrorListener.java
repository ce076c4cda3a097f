/*
 * Passes a failed delete request's error to the base error handler; the list, local store and
 * count are left as they were.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class CollectDeleteErrorListener extends MyResponseErrorListener {

	final CollectActivity activity;

	CollectDeleteErrorListener(CollectActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
	}

}
