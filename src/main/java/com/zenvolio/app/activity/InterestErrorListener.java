/*
 * Error listener for ScanInterestInfoActivity requests. onErrorResponse only delegates to the base
 * MyResponseErrorListener and adds no handling of its own.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class InterestErrorListener extends MyResponseErrorListener {

	final ScanInterestInfoActivity activity;

	InterestErrorListener(ScanInterestInfoActivity activity, Context c) {
		super(c);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
	}
}
