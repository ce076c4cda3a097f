/*
 * Binds a RolesProfileRequest to the authenticated request base so its outcome is typed as
 * RolesProfileResponse; the constructor only forwards its arguments.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RolesProfileResponse;

public class RolesProfileCall extends AuthenticatedRequest<RolesProfileResponse>{

	public RolesProfileCall(RolesProfileRequest request, Response.Listener<RolesProfileResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
