package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2CreateUserShopResponse;

public class RegisterV2CreateUserShopTask extends AuthenticatedRequest<RegisterV2CreateUserShopResponse> {
	public RegisterV2CreateUserShopTask(RegisterV2CreateUserShopRequest request,
			aa<RegisterV2CreateUserShopResponse> listener, z errorListener) {
		super(request, listener, errorListener);
	}
}
