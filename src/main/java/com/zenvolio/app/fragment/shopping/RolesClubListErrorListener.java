/*
 * On a failed club list request it runs the base error handling and then shows the empty-circle
 * text in the fragment's root view. RolesClubListListener shows the same state for a failed or
 * empty reply.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app880.R;

class RolesClubListErrorListener
		extends MyResponseErrorListener {

	final RoleProfileFragment fragment;

	RolesClubListErrorListener(
			RoleProfileFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
		this.fragment.rootView
				.findViewById(
						R.id.tvCircleEmptyText)
				.setVisibility(View.VISIBLE);
	}

}
