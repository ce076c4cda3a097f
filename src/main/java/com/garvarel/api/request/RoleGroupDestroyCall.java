/*
 * Binds a RoleGroupDestroyRequest to the authenticated request base so its outcome is typed as
 * RoleGroupDestroyResponse; the constructor only forwards its three arguments.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RoleGroupDestroyResponse;

public class RoleGroupDestroyCall extends AuthenticatedRequest<RoleGroupDestroyResponse>{

	public RoleGroupDestroyCall(RoleGroupDestroyRequest request, Response.Listener<RoleGroupDestroyResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
