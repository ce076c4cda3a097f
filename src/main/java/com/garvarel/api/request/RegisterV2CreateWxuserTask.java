package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2CreateWxuserResponse;

public class RegisterV2CreateWxuserTask extends AuthenticatedRequest<RegisterV2CreateWxuserResponse> {
	public RegisterV2CreateWxuserTask(RegisterV2CreateWxuserRequest request,
			aa<RegisterV2CreateWxuserResponse> listener, z errorListener) {
		super(request, listener, errorListener);
	}
}
