/*
 * Couples a RegisterV2CreateUserShopRequest with its success and error listeners in an
 * AuthenticatedRequest typed to RegisterV2CreateUserShopResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2CreateUserShopResponse;

public class RegisterV2CreateUserShopTask extends AuthenticatedRequest<RegisterV2CreateUserShopResponse> {
	public RegisterV2CreateUserShopTask(RegisterV2CreateUserShopRequest request,
			Response.Listener<RegisterV2CreateUserShopResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
