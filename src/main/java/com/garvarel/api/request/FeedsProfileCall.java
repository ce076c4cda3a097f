package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsProfileResponse;

public class FeedsProfileCall extends AuthenticatedRequest<FeedsProfileResponse> {

	public FeedsProfileCall(FeedsProfileRequest request,
			aa<FeedsProfileResponse> listener,
			z errorListener) {
		super(request, listener, errorListener);
	}

}
