/*
 * Handles a profile reply. On success it fills the fragment and saves the reply as JSON under the
 * current user role, the returned role id and the fragment's nickname. On failure with
 * showErrorView it shows the error page in place of the content. requested is reset to false after
 * either branch, for every reply.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;
import android.view.View;

import com.garvarel.api.response.RolesProfileResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.JsonUtils;

class RolesProfileListener
		extends MyResponseListener {

	final boolean showErrorView;
	final RoleProfileFragment fragment;

	RolesProfileListener(
			RoleProfileFragment fragment, Context context,
			boolean showErrorView) {
		super(context);
		this.fragment = fragment;
		this.showErrorView = showErrorView;
	}

	public void handleResponse(
			RolesProfileResponse response) {
		super.onResponse(response);
		if (response.isSuccess()) {
			this.fragment.fillProfile(response);
			// The role id comes from the reply and not from fragment.roleId, so a profile looked
			// up by nickname is still saved under the id the server returned.
			this.fragment.saveProfile(AppApplication
					.getCurrentUserRole(
							this.fragment.activity
									.getBindIid())
					.getId(),
					response.getRoles().getId(),
					this.fragment.nickname,
					JsonUtils.toJson(response));
		} else if (this.showErrorView) {
			this.fragment.errorPage.setVisibility(View.VISIBLE);
			this.fragment.contentPanel.setVisibility(View.GONE);
			this.fragment.contentPanel.setVisibility(View.GONE);
		}
		this.fragment.requested = false;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((RolesProfileResponse) response);
	}

}
