/*
 * Fills the role's club section from a club list reply. A failed reply, or one with no clubs,
 * shows the empty-circle text and returns early, which leaves otherCircleLayout as it was.
 * Otherwise the club layout is made visible and the list goes to fillClubs.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;
import android.view.View;

import com.garvarel.api.domain.RolesClub;
import com.garvarel.api.response.RolesClubListResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app880.R;

import java.util.List;

class RolesClubListListener
		extends MyResponseListener {

	final RoleProfileFragment fragment;

	RolesClubListListener(RoleProfileFragment fragment,
			Context context) {
		super(context);
		this.fragment = fragment;
	}

	public void handleResponse(RolesClubListResponse response) {
		super.onResponse(response);
		if (!response.isSuccess()) {

			this.fragment.rootView
					.findViewById(
							R.id.tvCircleEmptyText)
					.setVisibility(View.VISIBLE);
			return;
		}

		List<RolesClub> clubs = response.getRolesClubs();
		// A null list counts the same as an empty one.
		if ((clubs == null) || (clubs.size() <= 0)) {
			this.fragment.rootView
					.findViewById(
							R.id.tvCircleEmptyText)
					.setVisibility(View.VISIBLE);
			return;
		}

		// This is reached only with a non-empty list, so fillClubs always gets at least one club.
		this.fragment.otherCircleLayout.setVisibility(View.VISIBLE);
		this.fragment.fillClubs(clubs);
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((RolesClubListResponse) response);
	}

}
