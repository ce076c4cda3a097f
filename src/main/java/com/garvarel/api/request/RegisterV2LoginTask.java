/*
 * Wraps a RegisterV2LoginRequest and its listeners in an AuthenticatedRequest typed to
 * RegisterV2LoginResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2LoginResponse;

public class RegisterV2LoginTask extends AuthenticatedRequest<RegisterV2LoginResponse> {
	public RegisterV2LoginTask(RegisterV2LoginRequest request,
			Response.Listener<RegisterV2LoginResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
