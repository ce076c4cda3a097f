/*
 * Binds a RolesRecommendListRequest to the authenticated request base so its outcome is typed as
 * RolesRecommendListResponse; the constructor only forwards its three arguments.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RolesRecommendListResponse;

public class RolesRecommendListCall extends AuthenticatedRequest<RolesRecommendListResponse>{

	public RolesRecommendListCall(RolesRecommendListRequest request, Response.Listener<RolesRecommendListResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
