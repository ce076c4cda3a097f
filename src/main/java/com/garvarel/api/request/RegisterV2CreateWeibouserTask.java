package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2CreateWeibouserResponse;

public class RegisterV2CreateWeibouserTask extends AuthenticatedRequest<RegisterV2CreateWeibouserResponse> {
	public RegisterV2CreateWeibouserTask(RegisterV2CreateWeibouserRequest request,
			aa<RegisterV2CreateWeibouserResponse> listener, z errorListener) {
		super(request, listener, errorListener);
	}
}
