package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsForwardResponse;

public class FeedsForwardCall extends AuthenticatedRequest<FeedsForwardResponse> {

	public FeedsForwardCall(FeedsForwardRequest request,
			aa<FeedsForwardResponse> listener,
			z errorListener) {
		super(request, listener, errorListener);
	}

}
