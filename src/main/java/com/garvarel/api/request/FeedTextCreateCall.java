package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedTextCreateResponse;

public class FeedTextCreateCall extends AuthenticatedRequest<FeedTextCreateResponse> {

	public FeedTextCreateCall(FeedTextCreateRequest request,
			aa<FeedTextCreateResponse> listener,
			z errorListener) {
		super(request, listener, errorListener);
	}

}
