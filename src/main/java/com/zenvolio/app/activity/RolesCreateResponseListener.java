/*
 * Handles the reply to role creation from ScanInterestInfoActivity, and showProgress is passed to
 * the base listener. On success it gives the response and this listener, which carries avatarUrl,
 * to SaveRolesTask, so the roles are stored in the background.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.RolesV2CreateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class RolesCreateResponseListener extends MyResponseListener {

	final ScanInterestInfoActivity activity;
	final String avatarUrl;

	RolesCreateResponseListener(ScanInterestInfoActivity activity, Context c, boolean showProgress, String avatarUrl) {
		super(c, showProgress);
		this.activity = activity;
		this.avatarUrl = avatarUrl;
	}

	public void handleRolesResponse(RolesV2CreateResponse response) {
		super.onResponse(response);
		if (response.isSuccess()) {
			CommonUtils.executeAsyncTask(new SaveRolesTask(this, response), new Object[0]);
		}
	}

	@Override
	public void onResponse(Object response) {
		handleRolesResponse((RolesV2CreateResponse) response);
	}
}
