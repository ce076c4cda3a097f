/*
 * Binds a RegisterV2SendCodeRequest to the authenticated request base so its outcome is typed as
 * RegisterV2SendCodeResponse; the constructor only forwards its three arguments.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2SendCodeResponse;

public class RegisterV2SendCodeCall extends AuthenticatedRequest<RegisterV2SendCodeResponse>{

	public RegisterV2SendCodeCall(RegisterV2SendCodeRequest request, Response.Listener<RegisterV2SendCodeResponse> listener,
			Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
