/*
 * Error listener for a profile request. It clears the fragment's requested flag, as
 * RolesProfileListener does after every reply. When built with showErrorView true it hides the
 * content panel and shows the error page; with false the existing content stays on screen.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class RolesProfileErrorListener
		extends MyResponseErrorListener {

	final boolean showErrorView;
	final RoleProfileFragment fragment;

	RolesProfileErrorListener(
			RoleProfileFragment fragment, Context context,
			boolean showErrorView) {
		super(context);
		this.fragment = fragment;
		this.showErrorView = showErrorView;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
		this.fragment.requested = false;
		if (this.showErrorView) {
			this.fragment.errorPage.setVisibility(View.VISIBLE);
			this.fragment.contentPanel.setVisibility(View.GONE);
			this.fragment.contentPanel.setVisibility(View.GONE);
		}
	}
}
