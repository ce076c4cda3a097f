package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2LoginGuestResponse;

public class RegisterV2LoginGuestTask extends AuthenticatedRequest<RegisterV2LoginGuestResponse> {
	public RegisterV2LoginGuestTask(RegisterV2LoginGuestRequest request,
			aa<RegisterV2LoginGuestResponse> listener, z errorListener) {
		super(request, listener, errorListener);
	}
}
