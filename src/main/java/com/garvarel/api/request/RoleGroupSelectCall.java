/*
 * Binds a RoleGroupSelectRequest to the authenticated request base so its outcome is typed as
 * RoleGroupSelectResponse; the constructor only forwards its arguments.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RoleGroupSelectResponse;

public class RoleGroupSelectCall extends AuthenticatedRequest<RoleGroupSelectResponse>{

	public RoleGroupSelectCall(RoleGroupSelectRequest request, Response.Listener<RoleGroupSelectResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
