package com.garvarel.api.request;

import com.b.a.aa;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.response.FeedsCheersListResponse;

public class FeedsCheersListCall extends AuthenticatedRequest<FeedsCheersListResponse> {

	public FeedsCheersListCall(FeedsCheersListRequest request,
			aa<FeedsCheersListResponse> listener,
			z errorListener) {
		super(request, listener, errorListener);
	}

}
