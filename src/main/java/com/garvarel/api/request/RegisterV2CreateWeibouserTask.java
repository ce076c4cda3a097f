/*
 * Wraps a RegisterV2CreateWeibouserRequest and its callbacks in an AuthenticatedRequest, so the
 * RegisterV2CreateWeibouserResponse goes to the success listener.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2CreateWeibouserResponse;

public class RegisterV2CreateWeibouserTask extends AuthenticatedRequest<RegisterV2CreateWeibouserResponse> {
	public RegisterV2CreateWeibouserTask(RegisterV2CreateWeibouserRequest request,
			Response.Listener<RegisterV2CreateWeibouserResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
