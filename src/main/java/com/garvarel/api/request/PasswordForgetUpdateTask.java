package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.PasswordForgetUpdateResponse;

public class PasswordForgetUpdateTask extends AuthenticatedRequest<PasswordForgetUpdateResponse> {
	public PasswordForgetUpdateTask(PasswordForgetUpdateRequest request,
			aa<PasswordForgetUpdateResponse> listener, z errorListener) {
		super(request, listener, errorListener);
	}
}
