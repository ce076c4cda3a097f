/*
 * Binds a RolesV2CreateRequest to the authenticated request base so its outcome is typed as
 * RolesV2CreateResponse; the constructor only forwards its arguments.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RolesV2CreateResponse;

public class RolesV2CreateCall extends AuthenticatedRequest<RolesV2CreateResponse>{

	public RolesV2CreateCall(RolesV2CreateRequest request, Response.Listener<RolesV2CreateResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
