/*
 * Wraps a RegisterV2CreateWxuserRequest and its listeners in an AuthenticatedRequest typed to
 * RegisterV2CreateWxuserResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2CreateWxuserResponse;

public class RegisterV2CreateWxuserTask extends AuthenticatedRequest<RegisterV2CreateWxuserResponse> {
	public RegisterV2CreateWxuserTask(RegisterV2CreateWxuserRequest request,
			Response.Listener<RegisterV2CreateWxuserResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
