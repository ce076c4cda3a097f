package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2CreateUserResponse;

public class RegisterV2CreateUserTask extends AuthenticatedRequest<RegisterV2CreateUserResponse> {
	public RegisterV2CreateUserTask(RegisterV2CreateUserRequest request,
			aa<RegisterV2CreateUserResponse> listener, z errorListener) {
		super(request, listener, errorListener);
	}
}
