/*
 * Binds a RoleGroupCreateRequest to the authenticated request base so its outcome is typed as
 * RoleGroupCreateResponse; the constructor only forwards its arguments.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RoleGroupCreateResponse;

public class RoleGroupCreateCall extends AuthenticatedRequest<RoleGroupCreateResponse>{

	public RoleGroupCreateCall(RoleGroupCreateRequest request, Response.Listener<RoleGroupCreateResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
