package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2LoginResponse;

public class RegisterV2LoginTask extends AuthenticatedRequest<RegisterV2LoginResponse> {
	public RegisterV2LoginTask(RegisterV2LoginRequest request,
			aa<RegisterV2LoginResponse> listener, z errorListener) {
		super(request, listener, errorListener);
	}
}
