/*
 * Binds a RoleGroupQueryRequest to the authenticated request base so its outcome is typed as
 * RoleGroupQueryResponse; the constructor only forwards its arguments.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RoleGroupQueryResponse;

public class RoleGroupQueryCall extends AuthenticatedRequest<RoleGroupQueryResponse>{

	public RoleGroupQueryCall(RoleGroupQueryRequest request, Response.Listener<RoleGroupQueryResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
