/*
 * Couples a RegisterV2CreateUserRequest with its listeners in an AuthenticatedRequest, delivering
 * a RegisterV2CreateUserResponse on success.
 */
package com.garvarel.api.request;

import com.android.volley.Response;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2CreateUserResponse;

public class RegisterV2CreateUserTask extends AuthenticatedRequest<RegisterV2CreateUserResponse> {
	public RegisterV2CreateUserTask(RegisterV2CreateUserRequest request,
			Response.Listener<RegisterV2CreateUserResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
