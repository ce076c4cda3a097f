/*
 * Handles the add-tag response after the base listener runs. On success it shows a toast at the
 * top and finishes the tag chooser, first starting MainActivity when the starting intent has no
 * extras or no from key. A response that is not a success leaves the chooser open.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.UsersRoleAddtagResponse;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class TagAddResponseListener extends
		MyResponseListener<UsersRoleAddtagResponse> {
	final InterestTagChooseActivity activity;

	TagAddResponseListener(InterestTagChooseActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(UsersRoleAddtagResponse response) {
		super.onResponse(response);
		if (response.isSuccess()) {
			CommonUtils.showToastAtTop(activity, "标签添加成功");
			if (activity.getIntent().getExtras() == null
					|| !activity.getIntent().getExtras().containsKey("from")) {
				Intent intent = new Intent(activity, MainActivity.class);
				activity.startActivity(intent);
			}
			activity.finish();
		}
	}
}
