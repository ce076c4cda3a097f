package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsCommentResponse;

public class FeedsCommentCall extends AuthenticatedRequest<FeedsCommentResponse> {

	public FeedsCommentCall(FeedsCommentRequest request,
			aa<FeedsCommentResponse> listener,
			z errorListener) {
		super(request, listener, errorListener);
	}

}
