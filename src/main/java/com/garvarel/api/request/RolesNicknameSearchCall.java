/*
 * Binds a RolesNicknameSearchRequest to the authenticated request base so its outcome is typed as
 * RolesNicknameSearchResponse; the constructor only forwards its three arguments.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RolesNicknameSearchResponse;

public class RolesNicknameSearchCall extends AuthenticatedRequest<RolesNicknameSearchResponse>{

	public RolesNicknameSearchCall(RolesNicknameSearchRequest request, Response.Listener<RolesNicknameSearchResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
