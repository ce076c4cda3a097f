package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsCheerResponse;

public class FeedsCheerCall extends AuthenticatedRequest<FeedsCheerResponse> {

	public FeedsCheerCall(FeedsCheerRequest request,
			aa<FeedsCheerResponse> listener,
			z errorListener) {
		super(request, listener, errorListener);
	}

}
