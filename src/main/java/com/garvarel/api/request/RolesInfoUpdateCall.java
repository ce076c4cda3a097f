/*
 * Binds a RolesInfoUpdateRequest to the authenticated request base so its outcome is typed as
 * RolesInfoUpdateResponse; the constructor only forwards its arguments.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RolesInfoUpdateResponse;

public class RolesInfoUpdateCall extends AuthenticatedRequest<RolesInfoUpdateResponse>{

	public RolesInfoUpdateCall(RolesInfoUpdateRequest request, Response.Listener<RolesInfoUpdateResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
