/*
 * Handles the reply to an account-binding request. On success it shows a toast, returns the bound
 * name to whoever started BindAccountActivity as a RESULT_OK extra under "name", and closes that
 * activity.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class BindAccountListener extends MyResponseListener {
	final BindAccountActivity activity;
	final String name;

	BindAccountListener(BindAccountActivity activity,
			Context context, String name) {

		super(context);
		this.activity = activity;
		this.name = name;

	}

	public void onBound(ApiResponse response) {
		// The base handling runs before the check. The result and the finish happen only when the
		// response reports success, so a failed bind leaves the screen open.
		super.onResponse(response);
		if (response.isSuccess()) {
			CommonUtils.showToast(activity, "绑定成功");
			Intent intent = new Intent();
			intent.putExtra("name", name);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

	@Override
	public void onResponse(Object response) {
		onBound((ApiResponse) response);
	}
}
