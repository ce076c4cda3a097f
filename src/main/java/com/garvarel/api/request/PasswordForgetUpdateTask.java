/*
 * Wraps a PasswordForgetUpdateRequest and its success and error listeners in an
 * AuthenticatedRequest typed to PasswordForgetUpdateResponse, so the parsed reply reaches the
 * listener.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.PasswordForgetUpdateResponse;

public class PasswordForgetUpdateTask extends AuthenticatedRequest<PasswordForgetUpdateResponse> {
	public PasswordForgetUpdateTask(PasswordForgetUpdateRequest request,
			Response.Listener<PasswordForgetUpdateResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
