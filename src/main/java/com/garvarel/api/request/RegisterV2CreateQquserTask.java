package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.RegisterV2CreateQquserResponse;

public class RegisterV2CreateQquserTask extends AuthenticatedRequest<RegisterV2CreateQquserResponse> {
	public RegisterV2CreateQquserTask(RegisterV2CreateQquserRequest request,
			aa<RegisterV2CreateQquserResponse> listener, z errorListener) {
		super(request, listener, errorListener);
	}
}
