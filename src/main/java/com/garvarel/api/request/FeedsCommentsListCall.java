package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsCommentsListResponse;

public class FeedsCommentsListCall extends AuthenticatedRequest<FeedsCommentsListResponse> {

	public FeedsCommentsListCall(FeedsCommentsListRequest request,
			aa<FeedsCommentsListResponse> listener,
			z errorListener) {
		super(request, listener, errorListener);
	}

}
