/*
 * Binds a RolesMobileInviteRequest to the authenticated request base so its outcome is typed as
 * RolesMobileInviteResponse; the constructor only forwards its three arguments.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RolesMobileInviteResponse;

public class RolesMobileInviteCall extends AuthenticatedRequest<RolesMobileInviteResponse>{

	public RolesMobileInviteCall(RolesMobileInviteRequest request, Response.Listener<RolesMobileInviteResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
