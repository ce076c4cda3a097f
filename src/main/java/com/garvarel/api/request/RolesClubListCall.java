/*
 * Binds a RolesClubListRequest to the authenticated request base so its outcome is typed as
 * RolesClubListResponse; the constructor only forwards its arguments.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RolesClubListResponse;

public class RolesClubListCall extends AuthenticatedRequest<RolesClubListResponse>{

	public RolesClubListCall(RolesClubListRequest request, Response.Listener<RolesClubListResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
