/*
 * Wraps a RegisterV2LoginGuestRequest and its callbacks in an AuthenticatedRequest so the
 * RegisterV2LoginGuestResponse reaches the listener.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2LoginGuestResponse;

public class RegisterV2LoginGuestTask extends AuthenticatedRequest<RegisterV2LoginGuestResponse> {
	public RegisterV2LoginGuestTask(RegisterV2LoginGuestRequest request,
			Response.Listener<RegisterV2LoginGuestResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
