/*
 * Error listener for the tag chooser that adds nothing to the base MyResponseErrorListener
 * handling of a failed request.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class TagChooseErrorListener extends MyResponseErrorListener {
	final InterestTagChooseActivity activity;

	TagChooseErrorListener(InterestTagChooseActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
	}
}
