/*
 * Binds a RolesV2CreateSimpleRequest to the authenticated request base so its outcome is typed as
 * RolesV2CreateSimpleResponse; the constructor only forwards its three arguments.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RolesV2CreateSimpleResponse;

public class RolesV2CreateSimpleCall extends AuthenticatedRequest<RolesV2CreateSimpleResponse>{

	public RolesV2CreateSimpleCall(RolesV2CreateSimpleRequest request, Response.Listener<RolesV2CreateSimpleResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
