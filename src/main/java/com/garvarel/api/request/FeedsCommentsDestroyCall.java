package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsCommentsDestroyResponse;

public class FeedsCommentsDestroyCall extends AuthenticatedRequest<FeedsCommentsDestroyResponse> {

	public FeedsCommentsDestroyCall(FeedsCommentsDestroyRequest request,
			aa<FeedsCommentsDestroyResponse> listener,
			z errorListener) {
		super(request, listener, errorListener);
	}

}
